/*
 * Static wrappers around Android platform calls: fetching system services, checking and requesting
 * permissions, scheduling alarms, and configuring notifications, media descriptions and keystore
 * key specs. The service getters return Object, so callers cast the result themselves. The class
 * holds no state, and every method is a single pass-through call.
 */
package app.network.flow;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.telephony.SmsManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.gallevio.firehouse.services.SMSActionsService;
import com.gallevio.firehouse.services.SoundService;

import app.ui.handlers.BaseActivity;

public abstract class SystemHelper
{
	public static Object getNotificationManager(Context context)
	{
		return context.getSystemService(NotificationManager.class);
	}

	public static void setExactAlarm(AlarmManager manager, long triggerAtMillis, PendingIntent intent)
	{
		// RTC_WAKEUP reads triggerAtMillis as wall-clock epoch milliseconds and wakes the device;
		// the alarm may fire even while the device is idle in Doze.
		manager.setExactAndAllowWhileIdle(
				AlarmManager.RTC_WAKEUP, triggerAtMillis, intent);
	}

	/**
	 * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) rather than a
	 * boolean; the other permission checks here return the same codes.
	 */
	public static int hasUpdateDeviceStatsPermission(Context context)
	{
		return context.checkSelfPermission(Manifest.permission.UPDATE_DEVICE_STATS);
	}

	public static Object getSmsManager(Context context)
	{
		return context.getSystemService(SmsManager.class);
	}

	public static int hasMediaLocationPermission(Context context)
	{
		return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
	}

	public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(String keystoreAlias)
	{
		// Only the encryption and decryption purposes are set; block mode, padding and the other
		// properties are left for the caller to add before build.
		return new KeyGenParameterSpec.Builder(keystoreAlias,
				KeyProperties.PURPOSE_ENCRYPT |
						KeyProperties.PURPOSE_DECRYPT
		);
	}

	public static Object getUserManager(Context context)
	{
		return context.getSystemService(UserManager.class);
	}

	public static Object getFirebaseNotificationManager(FirebaseMessagingService service)
	{
		return service.getSystemService(NotificationManager.class);
	}

	public static Object getSmsNotificationManager(SMSActionsService service)
	{
		return service.getSystemService(NotificationManager.class);
	}

	public static Object getSoundNotificationManager(SoundService service)
	{
		return service.getSystemService(NotificationManager.class);
	}

	public static void requestPermissions(Activity activity, String[] permissions)
	{
		// The outcome arrives in the activity's onRequestPermissionsResult with request code 100,
		// which that handler must match.
		activity.requestPermissions(permissions, 100);
	}

	public static void setInexactAlarm(AlarmManager manager, long triggerAtMillis, PendingIntent intent)
	{
		// Unlike setExactAlarm, the system may deliver this alarm later than triggerAtMillis.
		manager.setAndAllowWhileIdle(
				AlarmManager.RTC_WAKEUP, triggerAtMillis, intent);
	}

	public static void setInterruptionFilter(NotificationManager manager)
	{
		// INTERRUPTION_FILTER_ALL lets every notification through; changing the filter throws
		// SecurityException unless the app has notification policy access.
		manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
	}

	public static void setMediaUri(MediaDescription.Builder builder, Uri uri)
	{
		builder.setMediaUri(uri);
	}

	public static boolean shouldShowAudioRationale(BaseActivity host)
	{
		return host.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO);
	}

	public static int hasFullScreenIntentPermission(Context ctx)
	{
		return ctx.checkSelfPermission(Manifest.permission.USE_FULL_SCREEN_INTENT);
	}
}
