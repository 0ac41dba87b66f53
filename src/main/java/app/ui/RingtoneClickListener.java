/*
 * Opens RingtoneActivity from the settings screen when a preference is clicked. It starts the
 * activity through SettingsFragment with request code 1, so the result returns to that fragment.
 */
package app.ui;

import android.content.Intent;

import androidx.preference.Preference;

import com.gallevio.firehouse.ui.activities.RingtoneActivity;
import com.gallevio.firehouse.ui.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneClickListener implements Preference.OnPreferenceClickListener {
   public final SettingsFragment fragment;

   public RingtoneClickListener(SettingsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      SettingsFragment settingsFragment = this.fragment;
      this.openRingtonePicker(settingsFragment);
      // Returning true marks the click as handled.
      return true;
   }

   private void openRingtonePicker(SettingsFragment settingsFragment) {
      Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
      settingsFragment.startActivityForResult(new Intent(settingsFragment.getActivity(), RingtoneActivity.class), 1);
   }
}
