package observers;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.gallevio.firehouse.ui.activities.SMSProfileDetailActivity;

/**
 * LiveData observer of the app, told apart by index. Index 1 (profile screen): the profile was
 * stored, so the screen closes with RESULT_OK and the list that opened it reloads.
 */
public final class StateObserver implements Observer<Object> {
    public final Object owner;
    public final int index;

    public StateObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            default: {
                SMSProfileDetailActivity activity = (SMSProfileDetailActivity) this.owner;
                if (value != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    }
}
