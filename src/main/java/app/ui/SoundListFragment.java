package app.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.RingtoneActivity;

import java.util.ArrayList;

import app.email.RawSoundResource;

/**
 * One page of the alarm sound picker: a single-choice list of sounds. The pages start from the
 * caller's sound (ARG_SOUND_URI), which stays the activity's selection until another is picked;
 * loadRingtones fills ringtones and sets selectedPosition to the activity's current sound. A tap
 * selects the sound in RingtoneActivity (returned on apply: its URI and its name, the label
 * AlertSmsProfileEntity.resolveSoundUri reads) and plays it once as a preview.
 */
public abstract class SoundListFragment extends Fragment {
    public final ArrayList ringtones = new ArrayList();
    public int selectedPosition = -1;
    public ListView listView;

    public abstract void loadRingtones();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_view_activity, container, false);
        this.listView = (ListView) view.findViewById(R.id.list_view);
        RingtoneActivity activity = (RingtoneActivity) requireActivity();
        if (activity.selectedSound.isEmpty()) {
            activity.selectedSound = requireArguments().getString("ARG_SOUND_URI", "");
        }
        loadRingtones();
        ArrayList labels = new ArrayList();
        for (Object item : this.ringtones) {
            labels.add(((RawSoundResource) item).key);
        }
        this.listView.setAdapter(new ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, labels));
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (this.selectedPosition >= 0) {
            this.listView.setItemChecked(this.selectedPosition, true);
            if (activity.selectedSoundName.isEmpty()) {
                activity.selectedSoundName = ((RawSoundResource) this.ringtones.get(this.selectedPosition)).label;
            }
        }
        this.listView.setOnItemClickListener((parent, row, position, id) -> onSoundSelected(position));
        return view;
    }

    public final void onSoundSelected(int position) {
        RawSoundResource sound = (RawSoundResource) this.ringtones.get(position);
        RingtoneActivity activity = (RingtoneActivity) requireActivity();
        this.selectedPosition = position;
        activity.selectedSound = sound.uri.toString();
        activity.selectedSoundName = sound.label;
        activity.dataChanged = true;
        // Only one preview plays at a time.
        activity.stopPlayer();
        activity.mp = MediaPlayer.create(activity, sound.uri);
        if (activity.mp != null) {
            activity.mp.start();
        }
    }
}
