/*
 * Fills the inherited ringtones list from the device's audio media store and records the position
 * of the entry whose title matches the activity's selected sound. Each load clears the list,
 * closes any previous cursor and queries only title and file path. onDestroyView closes the cursor
 * so it does not outlive the view. Nothing is loaded unless the hosting RingtoneActivity reports
 * audio permission.
 */
package app.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import app.email.RawSoundResource;
import com.gallevio.firehouse.ui.activities.RingtoneActivity;

import java.io.File;

public class RingtoneListFragment extends SoundListFragment {

    /**
     * Stays open after loadRingtones returns; it is closed on the next load or in onDestroyView.
     */
    public Cursor cursor;
    public final String[] projection = {
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA
    };

    @Override
    public final void onDestroyView() {
        if(cursor != null && !cursor.isClosed())
            cursor.close();
        cursor = null;
        super.onDestroyView();
    }

    // Lists the audio files of external storage and remembers the position of the selected one.
    @Override
    public final void loadRingtones() {
        ringtones.clear();

        Uri uri = null;

        if(((RingtoneActivity)requireActivity()).hasAudioPermission() || ((RingtoneActivity)requireActivity()).hasAudioPermission()) {
            // From Android Q the external volume URI is built with getContentUri; older versions
            // use the fixed EXTERNAL_CONTENT_URI constant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            } else {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }


            if (cursor != null && !cursor.isClosed())
                cursor.close();
            cursor = requireContext().getContentResolver().query(uri, projection, null, null, null);
            Log.i("T", "getData: TEST");
            if (cursor != null) {
                // i advances only at the end of the loop body. Rows skipped by continue do not
                // advance it, while rows that throw and are logged still do.
                int i = 0;
                while (cursor.moveToNext()) {
                    try {
                        int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                        String name = cursor.getString(titleColumn);
                        if (name == null || name.isEmpty()) continue;
                        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                        String path = cursor.getString(dataColumn);
                        if (path == null) continue;
                        // Entries refer to the audio by a file URI built from the stored path, not
                        // by a content URI.
                        Uri value = Uri.fromFile(new File(path));
                        if (value == null) continue;
                        RawSoundResource sound = new RawSoundResource(name, value, name);
                        if (!ringtones.contains(sound))
                            ringtones.add(sound);
                        if (((RingtoneActivity)requireActivity()).selectedSound.equals(name)) {
                            selectedPosition = i;
                        }
                    } catch (IllegalArgumentException e) {
                        Log.i("Ringtone Activity", "getData: " + e.getMessage());
                    }
                    i++;
                }

            }
        }
    }

}
