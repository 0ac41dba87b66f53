package checklist;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.account.AccountStore;
import app.alerts3.SessionViewModel;
import app.permissions.PermissionRequester;

import com.gallevio.firehouse.R;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import permissions.PermissionChecks;

/**
 * The main screen's checklist (ChecklistFragment): the permissions and device settings the alerts
 * need, each with its state. The list is kept in the SavedStateHandle under "CHECK_LIST_DATA", so a
 * recreated instance shows the last one built. The root package's checklist/CheckListViewModel is
 * another version (other base class and names), out of the build.
 */
public final class CheckListViewModel extends SessionViewModel {
    public final SavedStateHandle savedState;
    public final MutableLiveData checkList;
    public final MutableLiveData checkListAlt = new MutableLiveData();

    public CheckListViewModel(SavedStateHandle savedStateHandle, AccountStore accountStore, K1_2 answerPreferences, FirebaseAnalytics analytics) {
        super(accountStore, answerPreferences, analytics, false, 24);
        this.savedState = savedStateHandle;
        this.checkList = savedStateHandle.getLiveData("CHECK_LIST_DATA", new ArrayList());
    }

    /**
     * Rebuilds the whole list, reading each grant from the given context; the order of the adds
     * is the order of the list.
     */
    public final void loadCheckList(Context context) {
        List items = new ArrayList();
        items.add(new CheckListItem(R.string.permission_label_phone_sms, 1, 0, PermissionChecks.isSmsPhonePermissionGranted(context), false));
        items.add(new CheckListItem(R.string.permission_notifications, 2, 0, NotificationManagerCompat.from(context).areNotificationsEnabled(), false));
        // Below API level 26 the widget item has no action (0 instead of 3).
        items.add(new CheckListItem(R.string.permission_label_widget, Build.VERSION.SDK_INT >= 26 ? 3 : 0, R.string.add_button, hasWidget(context), false));
        items.add(new CheckListItem(R.string.permission_label_display_overlay, 5, 0, PermissionChecks.canDrawOverlays(context), false));
        items.add(new CheckListItem(R.string.permission_label_battery_optimization, 4, 0, PermissionChecks.isBatteryOptimizationIgnored(context), false));
        items.add(new CheckListItem(R.string.app_do_not_disturb, 9, R.string.open_button, PermissionChecks.isDoNotDisturbAccessGranted(context), false));
        items.add(new CheckListItem(R.string.battery_optimizations_off, 7, R.string.open_button, false, 4));
        if (PermissionRequester.isAutoStartAvailable((PermissionRequester) PermissionRequester.instance.getValue(), context)) {
            items.add(new CheckListItem(R.string.check_app_auto_start, 8, R.string.open_button, false, 4));
        }
        // The MIUI entries only where their packages are installed.
        if (isInstalled(context, "com.miui.securitycenter")) {
            items.add(new CheckListItem(R.string.check_miui_service_permission, 10, R.string.check_action, false, 4));
        }
        if (isInstalled(context, "com.miui.powerkeeper")) {
            items.add(new CheckListItem(R.string.check_miui_battery_saver, 11, R.string.check_action, false, 4));
        }
        this.checkList.setValue(items);
        this.savedState.set("CHECK_LIST_DATA", items);
    }

    /**
     * True when the app's widget (the SMSBroadcastReceiver provider) is on the home screen.
     */
    public static boolean hasWidget(Context context) {
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(), "com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver"));
        return ids != null && ids.length > 0;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
