/*
 * Builds the checklist of permissions and device settings the app needs, and publishes it as
 * LiveData backed by the SavedStateHandle. Each row is checked through PermissionChecks, the
 * PermissionRequester singleton or a package-manager lookup. The constructor replaces its first
 * LiveData with the handle's entry under CHECK_LIST_DATA, so a saved list is restored after the
 * process is recreated. Until buildPermissionList is called with a Context, observers get either
 * that restored list or an empty one.
 */
package com.gallevio.firehouse.checklist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import permissions.PermissionChecks;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.R;

import app.permissions.PermissionRequester;

import app.alerts3.SessionViewModel;

import java.util.ArrayList;
import java.util.List;

import checklist.CheckListItem;

import app.account.AccountStore;
import com.google.android.gms.internal.measurement.ValuePair;

public final class CheckListViewModel extends SessionViewModel {
   public final SavedStateHandle savedState;
   public MutableLiveData<List<CheckListItem>> checkListData;
   public final MutableLiveData status;

   public CheckListViewModel(SavedStateHandle savedStateHandle, AccountStore config, ValuePair settingsRepository, FirebaseAnalytics analytics) {
      super(config, settingsRepository, analytics, true);
      this.savedState = savedStateHandle;
      this.checkListData = new MutableLiveData();
      this.status = new MutableLiveData();
      List data = new ArrayList();
      // getLiveData returns the entry already stored under this key and uses the empty list only
      // when the key is absent.
      MutableLiveData observable = savedStateHandle.getLiveData("CHECK_LIST_DATA", data);
      this.checkListData = observable;
   }

   /**
    * setValue is called at the end, so this method must run on the main thread. Each call rebuilds
    * the whole list from scratch and does not append to the previous one.
    */
   public final void buildPermissionList(Context context) {
      List items = new ArrayList();
      items.add(new CheckListItem(R.string.permission_label_phone_sms, 1, 0, 24, PermissionChecks.isSmsPhonePermissionGranted(context)));
      items.add(new CheckListItem(R.string.permission_notifications, 2, 0, 24, PermissionChecks.hasNotificationPermission(context)));
      // The second argument is 3 on Android O (API 26) and later and 0 on older versions. This row
      // also carries the add-button label and 16, where the rows around it pass 24.
      items.add(new CheckListItem(R.string.permission_label_widget, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 3 : 0, R.string.add_button, 16, PermissionChecks.hasWidget(context)));
      items.add(new CheckListItem(R.string.permission_label_display_overlay, 5, 0, 24, PermissionChecks.canDrawOverlays(context)));
      items.add(new CheckListItem(R.string.permission_label_battery_optimization, 4, 0, 24, PermissionChecks.isBatteryOptimizationIgnored(context)));
      items.add(new CheckListItem(R.string.app_do_not_disturb, 9, R.string.open_button, PermissionChecks.isDoNotDisturbAccessGranted(context), false));
      items.add(new CheckListItem(R.string.battery_optimizations_off, 7, R.string.open_button, 4, false));
      // The auto-start row is added only when the shared PermissionRequester reports auto-start
      // support for this context.
      if (PermissionRequester.isAutoStartAvailable((PermissionRequester)PermissionRequester.instance.getValue(), context)) {
         items.add(new CheckListItem(R.string.check_app_auto_start, 8, R.string.open_button, 4, false));
      }

      boolean isMiuiDevice = false;

      // Asking for the PackageInfo detects whether a package is installed. A NameNotFoundException
      // leaves the flag false, so this row appears only on devices that have the package.
      try {
         context.getPackageManager().getPackageInfo("com.miui.securitycenter", 0);
         isMiuiDevice = true;
      } catch (PackageManager.NameNotFoundException e) {
         // package not installed
      }

      if (isMiuiDevice) {
         items.add(new CheckListItem(R.string.check_miui_service_permission, 10, R.string.check_action, 4, false));
      }

      boolean isMiuiPowerDevice = false;

      // The same lookup is done separately for a second package, so a device can get one, both or
      // neither of these two rows.
      try {
         context.getPackageManager().getPackageInfo("com.miui.powerkeeper", 0);
         isMiuiPowerDevice = true;
      } catch (PackageManager.NameNotFoundException e) {
         // package not installed
      }

      if (isMiuiPowerDevice) {
         items.add(new CheckListItem(R.string.check_miui_battery_saver, 11, R.string.check_action, 4, false));
      }

      // The list goes to the LiveData for observers and into the handle under the same key, so
      // both hold the same list when state is saved.
      this.checkListData.setValue(items);
      this.savedState.set("CHECK_LIST_DATA", items);
   }
}
