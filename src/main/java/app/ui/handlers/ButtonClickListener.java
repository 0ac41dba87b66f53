/*
 * Click listener bound to a BaseActivity, where kind picks what the button does. Kind 0 asks the
 * launcher to pin a home-screen widget, 1 requests the SMS and phone permissions when they are not
 * yet granted, 3 and 4 close the activity, and every other kind opens SMSNumbersSettingsActivity.
 * The activity is also the Context for every system call made here.
 */
package app.ui.handlers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver;
import com.gallevio.firehouse.ui.activities.SMSNumbersSettingsActivity;

import permissions.PermissionChecks;
import android.appwidget.AppWidgetManager;

public final class ButtonClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity host;

    public /* synthetic */ ButtonClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        PendingIntent callback;
        BaseActivity activity = this.host;
        switch (this.kind) {
            case 0:
                Context context = activity;
                // Widget pinning exists only from Android O; on older devices the click does
                // nothing, and it also does nothing when the launcher reports that pinning is not
                // supported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    ComponentName componentName = new ComponentName(context, SMSBroadcastReceiver.class);
                    if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                        // Android 12 and later require a mutability flag on PendingIntents, which
                        // FLAG_IMMUTABLE supplies; FLAG_CANCEL_CURRENT replaces any earlier
                        // callback with the same request code 0.
                        callback = PendingIntent.getBroadcast(context, 0, new Intent(context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        appWidgetManager.requestPinAppWidget(componentName, null, callback);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                activity.getClass();
                if (!PermissionChecks.isSmsPhonePermissionGranted(activity)) {
                    // Request code 1 is passed to the activity's permission-result callback; when
                    // isSmsPhonePermissionGranted already reports true, nothing is requested.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"}, 1);
                    return;
                }
                return;
            case 3:
            case 4:
                // The cancel button of the add-keyword (3) and add-number (4) dialogs: closes
                // without a result.
                activity.finish();
                return;
            default:
                Context context2 = activity;
                context2.getClass();
                Intent intent = new Intent(context2, SMSNumbersSettingsActivity.class);
                // A true boolean under STARTED_FROM_MAIN_ACTIVITY tells the settings screen how it
                // was opened.
                intent.putExtra("STARTED_FROM_MAIN_ACTIVITY", true);
                context2.startActivity(intent);
                return;
        }
    }
}
