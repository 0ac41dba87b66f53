/*
 * Click handler for SmsProfilesFragment with two modes. Mode 0 starts SMSProfileDetailActivity for
 * a result with request code 1, which the fragment's onActivityResult handles. Any other mode
 * appends the view model's history to the profiles adapter and tells the adapter to redraw.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.gallevio.firehouse.ui.activities.SMSProfileDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SmsProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final SmsProfilesFragment owner;

    public SmsProfileClickListener(SmsProfilesFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                Intent intent = new Intent(this.owner.requireContext(), SMSProfileDetailActivity.class);
                // Starting the activity from the fragment, not the activity, routes the result
                // back to this fragment's onActivityResult.
                this.owner.startActivityForResult(intent, 1);
                return;
            default:
                ArrayAdapter profiles = this.owner.profilesAdapter;
                // The adapter is set in the fragment's onCreateView; a click before that throws
                // UninitializedPropertyAccessException naming smsProfilesAdapter.
                if (profiles == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                    throw null;
                }

                profiles.addAll(this.owner.getViewModel().history);
                BaseAdapter adapter = this.owner.profilesAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                    throw null;
                }

                adapter.notifyDataSetChanged();
                return;
        }
    }
}
