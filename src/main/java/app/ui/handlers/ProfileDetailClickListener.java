/*
 * Handles taps on the SMS profile detail screen, with `mode` choosing one of four actions. Mode 0
 * picks a JPEG image, mode 1 opens the style editor and mode 2 toggles the default-numbers
 * checkbox. Every other mode opens the ringtone picker. Each branch sets `dataChanged`. The three
 * launched screens return with request codes 2, 10 and 1, which lets the activity's result
 * handling tell them apart.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.tracking.ClickTracker;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;
import com.gallevio.firehouse.ui.activities.RingtoneActivity;
import com.gallevio.firehouse.ui.activities.SMSProfileDetailActivity;

public final class ProfileDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final SMSProfileDetailActivity activity;

    public ProfileDetailClickListener(SMSProfileDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                SMSProfileDetailActivity sMSProfileDetailActivity = this.activity;
                sMSProfileDetailActivity.dataChanged = true;
                ClickTracker.track(v);
                Intent intent = new Intent();
                intent.setType("image/jpeg");
                intent.setAction("android.intent.action.PICK");
                // The PICK intent is wrapped in a chooser so the user picks the app that supplies
                // the image; the result comes back with request code 2.
                sMSProfileDetailActivity.startActivityForResult(Intent.createChooser(intent, sMSProfileDetailActivity.getString(2131952149)), 2);
                return;
            }
            case 1: {
                SMSProfileDetailActivity sMSProfileDetailActivity2 = this.activity;
                sMSProfileDetailActivity2.dataChanged = true;
                ClickTracker.track(v);
                sMSProfileDetailActivity2.getClass();
                Intent intent2 = new Intent(sMSProfileDetailActivity2, ActivitySMSProfileStyle.class);
                // The current styles and profile name travel under these two keys, which the style
                // screen must read with the same names.
                intent2.putExtra("SMS_PROFILE_STYLE_DATA", sMSProfileDetailActivity2.profile.getProfileStyles());
                intent2.putExtra("SMS_PROFILE_NAME", sMSProfileDetailActivity2.profile.getProfileName());
                sMSProfileDetailActivity2.startActivityForResult(intent2, 10);
                return;
            }
            case 2: {
                SMSProfileDetailActivity sMSProfileDetailActivity3 = this.activity;
                sMSProfileDetailActivity3.dataChanged = true;
                CompoundButton compoundButton = sMSProfileDetailActivity3.defaultNumbersCheckBox;
                // Flips the box without a tap on it. setChecked also notifies the checkbox's own
                // change listener.
                compoundButton.setChecked(!compoundButton.isChecked());
                return;
            }
            // Also taken for any mode of 3 or more.
            default: {
                ClickTracker.track(v);
                SMSProfileDetailActivity sMSProfileDetailActivity4 = this.activity;
                sMSProfileDetailActivity4.dataChanged = true;
                Intent intent3 = new Intent(sMSProfileDetailActivity4, RingtoneActivity.class);
                // The current sound and its name are passed under these keys; the result returns
                // with request code 1.
                intent3.putExtra("SELECTED_SOUND_INTENT", sMSProfileDetailActivity4.profile.getProfileSound());
                intent3.putExtra("SELECTED_SOUND_NAME_INTENT", sMSProfileDetailActivity4.profile.getProfileSoundName());
                sMSProfileDetailActivity4.startActivityForResult(intent3, 1);
                return;
            }
        }
    }
}
