/*
 * Fills the inherited ringtones list with the device's notification sounds and records the
 * position of the one that matches the sound currently selected in RingtoneActivity. The list is
 * cleared first, so a repeated load replaces the entries instead of appending to them. When no
 * entry matches, selectedPosition keeps its previous value.
 */
package app.ui;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import com.gallevio.firehouse.ui.activities.RingtoneActivity;

import java.util.ArrayList;

import app.email.RawSoundResource;
import ui.layout.HashUtils;

public class RingtoneListLoader extends SoundListFragment {
   @Override
   public final void loadRingtones() {
      RingtoneManager manager = new RingtoneManager(getActivity());
      manager.setType(RingtoneManager.TYPE_NOTIFICATION);
      Cursor cursor = manager.getCursor();
      ArrayList ringtones = this.ringtones;
      ringtones.clear();
      int i = 0;
      while (cursor.moveToNext()) {
         String title = cursor.getString(1);
         Uri uri = Uri.parse(HashUtils.join(cursor.getString(2), "/").append(cursor.getString(0)).toString());
         ringtones.add(new RawSoundResource(title, uri, title));
         String selected = ((RingtoneActivity) getActivity()).selectedSound;
         String uriStr = uri.toString();
         // selectedSound is read on every row and must be non-null, or equals throws. Positions
         // count from 0 in cursor order.
         if (selected.equals(uriStr)) {
            this.selectedPosition = i;
         }
         i++;
      }
   }
}
