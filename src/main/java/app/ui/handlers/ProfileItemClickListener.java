package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.model.NumberItem;
import app.ui.fragments.ListSelectionDialogFragment;
import app.ui.fragments.SelectionListFragment;
import app.ui.SmsProfilesFragment;
import app.ui.launcher.AlertEventStarter;
import app.ui.viewmodel.SelectionListViewModel;
import app.util.PreferenceNames;

import com.gallevio.firehouse.ui.activities.AlertEventActivity;
import com.gallevio.firehouse.ui.activities.IntegratedTelephoneNumberActivity;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.SMSProfileDetailActivity;
import com.gallevio.firehouse.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * target's type depends on action: 0 IntegratedTelephoneNumberActivity, 1
 * InternalSMSProfilesActivity, 2 ListSelectionDialogFragment, 3 HomeFragment, 4
 * SelectionListFragment, otherwise SmsProfilesFragment. A mismatched pair throws
 * ClassCastException on the first click.
 */
public final class ProfileItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int action;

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
                // Each group has its own preferences file, opened in private mode (0).
                SharedPreferences sharedPreferences = integratedTelephoneNumberActivity.getSharedPreferences(PreferenceNames.forGroup(integratedTelephoneNumberActivity.groupData.getKey()), 0);
                ((NumberItem) integratedTelephoneNumberActivity.numberItems.get(i)).checked = !((NumberItem) integratedTelephoneNumberActivity.numberItems.get(i)).checked;
                // A checked number is stored with its text as both key and value, and unchecking
                // removes that key, so the file's keys always equal the checked set.
                if (((NumberItem) integratedTelephoneNumberActivity.numberItems.get(i)).checked) {
                    sharedPreferences.edit().putString(((NumberItem) integratedTelephoneNumberActivity.numberItems.get(i)).text, ((NumberItem) integratedTelephoneNumberActivity.numberItems.get(i)).text).apply();
                } else {
                    sharedPreferences.edit().remove(((NumberItem) integratedTelephoneNumberActivity.numberItems.get(i)).text).apply();
                }
                // Redraws the list so the flipped checked state shows.
                integratedTelephoneNumberActivity.listAdapter.notifyDataSetChanged();
                break;
            case 1:
                int i2 = InternalSMSProfilesActivity.PROFILES_COMPANION_ID;
                InternalSMSProfilesActivity profilesActivity = (InternalSMSProfilesActivity) obj;
                Intrinsics.checkNotNullParameter(profilesActivity, "this$0");
                Intent intent = new Intent(profilesActivity, SMSProfileDetailActivity.class);
                // j is the clicked row's id, passed on as the profile id. This case and the
                // default one both use request code 1.
                intent.putExtra("PROFILE_ID_DATA", j);
                profilesActivity.startActivityForResult(intent, 1);
                break;
            case 2:
                ListSelectionDialogFragment dialogFragment = (ListSelectionDialogFragment) obj;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                ArrayList arrayList = dialogFragment.items;
                // A null items list means there is nothing to pick, so the click is ignored.
                if (arrayList != null) {
                    dialogFragment.onItemPicked.invoke(arrayList.get(i));
                    break;
                }
                break;
            case 3:
                HomeFragment homeFragment = (HomeFragment) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                int i3 = AlertEventActivity.EVENT_COMPANION_ID;
                // The row id is passed on as the event id.
                AlertEventStarter.start(homeFragment.V(), j, false);
                break;
            case 4:
                SelectionListFragment selectionListFragment = (SelectionListFragment) obj;
                Intrinsics.checkNotNullParameter(selectionListFragment, "this$0");
                // The click is ignored when the items have not loaded yet or no selection callback
                // is set.
                List list = (List) ((SelectionListViewModel) selectionListFragment.viewModelLazy.getValue()).itemsLiveData.d();
                if (list != null) {
                    Function1 onItemSelected = selectionListFragment.onItemSelected;
                    if (onItemSelected != null) {
                        onItemSelected.invoke(list.get(i));
                    }
                }
                break;
            default:
                SmsProfilesFragment profilesFragment = (SmsProfilesFragment) obj;
                Intrinsics.checkNotNullParameter(profilesFragment, "this$0");
                Intent intent2 = new Intent(profilesFragment.V(), SMSProfileDetailActivity.class);
                intent2.putExtra("PROFILE_ID_DATA", j);
                profilesFragment.b(intent2, 1);
                break;
        }
    }
}
