/*
 * Fills the inherited ringtone list with 24 bundled raw sounds and marks the one the hosting
 * RingtoneActivity currently has selected. Resource names and labels are kept in two parallel
 * arrays with matching indexes, and entries without a label get a numbered generic title. The
 * fragment must be hosted by RingtoneActivity, because the activity is cast to that type.
 */
package app.ui;

import android.net.Uri;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.RingtoneActivity;

import java.util.ArrayList;

import app.email.RawSoundResource;

public class SirenRingtoneFragment extends SoundListFragment {

    @Override
    public final void loadRingtones() {
        ArrayList soundList = this.ringtones;
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        soundList.clear();
        // Raw resource names in display order. Index i here pairs with labels[i].
        String[] rawResources = new String[24];
        rawResources[0] = "siren1";
        rawResources[1] = "siren2";
        rawResources[2] = "siren3";
        rawResources[3] = "siren4";
        rawResources[4] = "siren5";
        rawResources[5] = "siren6";
        rawResources[6] = "siren7";
        rawResources[7] = "siren8";
        rawResources[8] = "siren9";
        rawResources[9] = "siren10";
        rawResources[10] = "siren11";
        rawResources[11] = "siren12";
        rawResources[12] = "siren13";
        rawResources[13] = "siren14";
        rawResources[14] = "siren15";
        rawResources[15] = "siren16";
        rawResources[16] = "siren17";
        rawResources[17] = "siren18";
        rawResources[18] = "siren19";
        rawResources[19] = "fire_cz";
        rawResources[20] = "car_crash_cz";
        rawResources[21] = "person_rescure_cz";
        rawResources[22] = "danger_substances_cz";
        rawResources[23] = "technical_help_cz";
        String[] labels = new String[24];
        // Null means there is no dedicated label, and the loop builds a numbered title instead.
        labels[0] = null;
        labels[1] = null;
        labels[2] = null;
        labels[3] = null;
        labels[4] = null;
        labels[5] = null;
        labels[6] = null;
        labels[7] = null;
        labels[8] = null;
        labels[9] = null;
        labels[10] = null;
        labels[11] = null;
        labels[12] = null;
        labels[13] = null;
        labels[14] = null;
        labels[15] = null;
        labels[16] = null;
        labels[17] = null;
        labels[18] = null;
        labels[19] = this.getString(R.string.sigreen_fire_cz);
        labels[20] = this.getString(R.string.sigreen_car_crash_cz);
        labels[21] = this.getString(R.string.sigreen_person_rescure_cz);
        labels[22] = this.getString(R.string.sigreen_danger_cz);
        labels[23] = this.getString(R.string.sigreen_technical_help_cz);
        for (int i = 0; i < 24; i++) {
            String rawResourceUri = RawSoundResource.getRawResourceUri(this.getActivity(), rawResources[i]).toString();
            // Compares URI strings. If nothing matches, selectedPosition keeps its earlier value;
            // if several entries matched, the last one would win.
            if (((RingtoneActivity) this.getActivity()).selectedSound.equals(rawResourceUri)) {
                this.selectedPosition = i;
            }
            String title = labels[i];
            if (title == null) {
                String sirenLabel = this.getString(R.string.siren);
                // Numbering is 1-based from the index: i = 0 gives the siren string followed by "
                // 1", and i = 18 gives " 19".
                title = sirenLabel + " " + (i + 1);
            }
            // The URI is built again from the same name, so it is the same URI whose string was
            // compared above.
            Uri soundUri = RawSoundResource.getRawResourceUri(this.getActivity(), rawResources[i]);
            String soundName = rawResources[i];
            RawSoundResource raw = new RawSoundResource(title, soundUri, soundName);
            soundList.add(raw);
        }
    }
}
