/*
 * Handles item clicks on several lists, with an action that says how to cast the shared target and
 * what to do. Action 0 flips a number's checked state and saves or removes it in preferences named
 * after the group. Actions 1 and the default open the SMS profile detail screen for the clicked
 * row's id. Action 2 passes the clicked entry to the fragment's callback, and action 3 opens an
 * alert event. A target whose type does not match its action fails with a ClassCastException on
 * the first click.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.ui.SmsListFragment;
import app.ui.SmsProfilesFragment;
import app.alerts2.AlertNotificationKt;

import util.Converters;
import com.gallevio.firehouse.ui.activities.IntegratedTelephoneNumberActivity;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.SMSProfileDetailActivity;
import com.gallevio.firehouse.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int action;

    /**
     * The target's type must match the action: action 0 takes the integrated number activity, 1
     * the profiles activity, 2 the list fragment, 3 the home fragment and any other value the
     * profiles fragment.
     */
    public ProfileItemClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                IntegratedTelephoneNumberActivity integratedTelephoneNumberActivity = (IntegratedTelephoneNumberActivity) obj;
                // The preferences file name comes from the group's unique name through regionSlug,
                // so each group keeps its own set; mode 0 is private.
                SharedPreferences sharedPreferences = integratedTelephoneNumberActivity.getSharedPreferences(AlertNotificationKt.regionSlug(integratedTelephoneNumberActivity.groupData.getGroupUniqueName()), 0);
                // The row at position i is toggled in memory first; the branch below then makes
                // preferences match the new state.
                integratedTelephoneNumberActivity.numberItems.get(i).checked = !integratedTelephoneNumberActivity.numberItems.get(i).checked;
                if (integratedTelephoneNumberActivity.numberItems.get(i).checked) {
                    // The number's text is both key and value, so a key's presence is what marks
                    // the number as checked.
                    sharedPreferences.edit().putString(integratedTelephoneNumberActivity.numberItems.get(i).text, integratedTelephoneNumberActivity.numberItems.get(i).text).apply();
                } else {
                    // Unchecking deletes the key, so an unchecked number leaves nothing in
                    // preferences.
                    sharedPreferences.edit().remove(integratedTelephoneNumberActivity.numberItems.get(i).text).apply();
                }
                integratedTelephoneNumberActivity.listAdapter.notifyDataSetChanged();
                break;
            case 1:
                InternalSMSProfilesActivity profilesActivity = (InternalSMSProfilesActivity) obj;
                Intrinsics.checkNotNullParameter(profilesActivity, "this$0");
                Intent intent = new Intent(profilesActivity, SMSProfileDetailActivity.class);
                // j is the adapter's id for the clicked row, handed to the detail screen under
                // PROFILE_ID_DATA.
                intent.putExtra("PROFILE_ID_DATA", j);
                // The detail screen's result comes back to the activity under request code 1.
                profilesActivity.startActivityForResult(intent, 1);
                break;
            case 2:
                SmsListFragment dialogFragment = (SmsListFragment) obj;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                ArrayList arrayList = dialogFragment.getEntries();
                // With no entries loaded, the click is ignored.
                if (arrayList != null) {
                    // The click position indexes the entries list directly, and the chosen entry
                    // goes to the fragment's callback.
                    dialogFragment.getClickListener().invoke((app.email.AlertSmsProfileGroupEntity) arrayList.get(i));
                    break;
                }
                break;
            case 3:
                HomeFragment homeFragment = (HomeFragment) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // j, the clicked row's id, identifies the alert event that is opened.
                Converters.openAlertEvent(homeFragment.requireContext(), j, false);
                break;
            default:
                SmsProfilesFragment profilesFragment = (SmsProfilesFragment) obj;
                Intrinsics.checkNotNullParameter(profilesFragment, "this$0");
                Intent intent2 = new Intent(profilesFragment.requireContext(), SMSProfileDetailActivity.class);
                intent2.putExtra("PROFILE_ID_DATA", j);
                // Started from the fragment, so the result under request code 1 comes back to the
                // fragment.
                profilesFragment.startActivityForResult(intent2, 1);
                break;
        }
    }
}
