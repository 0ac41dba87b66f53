/*
 * Builds and posts high-priority alert notifications and reads phone numbers from a picked
 * contact. The first showAlertNotification assembles a notification whose tap and full-screen
 * intents are the content intent. It adds optional open, route and sound-off actions, applies the
 * user's vibrate preference, registers a channel on Android 8 and later, and returns the id it
 * posted under. showAlertNotificationDefaults and showSoundAlertNotification both lead into it;
 * the latter first builds the open and stop-sound intents and a large-icon bitmap. The second
 * overload posts the answer variant under an id the caller gives, and contacts queries the
 * contacts provider for a chosen contact's distinct numbers.
 */
@file:JvmMultifileClass
@file:JvmName("AlertNotificationKt")

package app.alerts2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.widget.ImageView

import androidx.core.app.NotificationCompat

import app.graphics.AlertChannels
import app.ui.handlers.BaseActivity
import android.preference.PreferenceManager
import com.gallevio.firehouse.R
import com.gallevio.firehouse.services.SoundService
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver
import navigation.Router
import androidx.core.content.res.ResourcesCompat
import notification.NotificationChannelSetup

import java.util.Calendar
import java.util.Date

fun showAlertNotification(
    context: Context,
    title: String,
    text: String,
    priority: Int,
    bitmap: Bitmap?,
    contentIntent: PendingIntent? = null,
    deleteIntent: PendingIntent? = null,
    openIntent: PendingIntent? = null,
    routeIntent: PendingIntent? = null,
    alertSound: PendingIntent? = null,
    notifID: Int? = null
): Int {
    // The priority argument goes straight to setSmallIcon, so callers pass a drawable resource id
    // there.
    val builder = NotificationCompat.Builder(context, "Alert channel")
        .setSmallIcon(priority)
        .setWhen(System.currentTimeMillis())
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(contentIntent)
        .setFullScreenIntent(contentIntent, true)
        .setDefaults(Notification.DEFAULT_ALL)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    // The expanded view repeats the text as both body and summary line, auto-cancel removes the
    // notification once tapped, and the delete intent fires when it is swiped away.
    val notificationStyle = NotificationCompat.BigTextStyle()
    notificationStyle.bigText(text)
    notificationStyle.setBigContentTitle(title)
    notificationStyle.setSummaryText(text)
    builder.setStyle(notificationStyle)
        .setAutoCancel(true)
        .setDeleteIntent(deleteIntent)
        .setColor(ColorResolver.getColor(context, R.color.notifications_actions_color))

    // Each action is added only when its intent is non-null, in the order open, route, sound off.
    if (openIntent != null)
        builder.addAction(R.drawable.noti_open, context.getString(R.string.open), openIntent)

    if (routeIntent != null)
        builder.addAction(R.drawable.noti_route, context.getString(R.string.noti_route), routeIntent)

    if (alertSound != null)
        builder.addAction(R.drawable.noti_stop, context.getString(R.string.sound_off).uppercase(), alertSound)

    if (bitmap != null)
        builder.setLargeIcon(bitmap)

    // An unset sms_do_vibrate counts as true, so vibration stays on unless the user turned it off.
    val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

    if (prefs.getBoolean("sms_do_vibrate", true))
        // Android patterns start with a delay and then alternate on and off: here a 0 ms delay,
        // six 1000 ms pulses and five 500 ms gaps, 8.5 s in all.
        builder.setVibrate(longArrayOf(0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000))

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // From Android 8 the channel's settings, not the builder's priority or vibration, decide how
    // the alert behaves, so the same pattern is also set on the channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
        AlertChannels.prepare(notificationManager)
        NotificationChannelSetup.prepare()

        // The channel is fully configured before createNotificationChannel, since edits to the
        // object after registration are not applied by the system.
        val channel = AlertChannels.create()
        AlertChannels.applyImportance(channel)
        AlertChannels.applyDescription(channel)
        channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000)
        AlertChannels.finish(channel)
        notificationManager.createNotificationChannel(channel)
    }

    // Without an explicit id, derive one from the content intent
    val notificationId = notifID
        ?: ((contentIntent?.hashCode() ?: 0) % Integer.MAX_VALUE)
    // With notifID null, a content-intent hash of 42 posts under id 42. A null intent posts under
    // 0, and so does a hash equal to Integer.MAX_VALUE. Negative hashes stay negative because %
    // keeps the sign. Posting again with an equal id replaces the earlier notification.
    notificationManager.notify(notificationId, builder.build())

    // Returning the id lets callers cancel or update this notification later.
    return notificationId
}

fun showAlertNotificationDefaults(
    context: Context,
    alertTitle: String,
    alertContent: String,
    priority: Int,
    bitmap: Bitmap?,
    contentIntent: PendingIntent? = null,
    deleteIntent: PendingIntent? = null,
    alertSound: PendingIntent? = null,
    notifID: Int? = null
)
{
    // Named arguments skip openIntent and routeIntent and leave both null, so only the sound-off
    // action can appear.
    showAlertNotification(
        context,
        alertTitle,
        alertContent,
        priority,
        bitmap,
        contentIntent,
        deleteIntent,
        alertSound = alertSound,
        notifID = notifID
    )
}


/**
 * The alert SMS notification: opens the alert screen (also full screen), and offers "sound off"
 * and, when answering by SMS is on, the yes and no answers. Swiping it away stops the sound too.
 * compactPendingIntent is the no answer the caller keeps for the collapsed view; the collapsed view
 * shows the same actions, so it adds nothing here.
 */
fun showAlertNotification(
    context: Context,
    type: String,
    message: String,
    smallIcon: Int,
    largeIconBitmap: Bitmap?,
    clickIntent: PendingIntent?,
    skipPendingIntent: PendingIntent?,
    yesPendingIntent: PendingIntent?,
    noPendingIntent: PendingIntent?,
    compactPendingIntent: PendingIntent?,
    notificationId: Int
): Int {
    // Unlike the first overload, this one sets no summary text, does not read the vibrate
    // preference, and uses skipPendingIntent for both the delete intent and the sound-off action.
    val builder = NotificationCompat.Builder(context, "Alert channel")
        .setSmallIcon(smallIcon)
        .setWhen(System.currentTimeMillis())
        .setContentTitle(type)
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(clickIntent)
        .setFullScreenIntent(clickIntent, true)
        .setDefaults(Notification.DEFAULT_ALL)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(type))
        .setAutoCancel(true)
        .setDeleteIntent(skipPendingIntent)
        .setColor(ContextCompat.getColor(context, R.color.notifications_actions_color))
    // Buttons appear in the order sound off, yes, no, and each is added only if its intent exists.
    if (skipPendingIntent != null)
        builder.addAction(R.drawable.noti_stop, context.getString(R.string.sound_off).uppercase(), skipPendingIntent)
    if (yesPendingIntent != null)
        builder.addAction(R.drawable.noti_open, context.getString(R.string.yes).uppercase(), yesPendingIntent)
    if (noPendingIntent != null)
        builder.addAction(R.drawable.noti_stop, context.getString(R.string.no).uppercase(), noPendingIntent)
    if (largeIconBitmap != null)
        builder.setLargeIcon(largeIconBitmap)
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Here the channel gets only its description before registration, with no prepare, importance
    // or vibration steps.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = AlertChannels.create()
        AlertChannels.applyDescription(channel)
        AlertChannels.finish(channel)
        notificationManager.createNotificationChannel(channel)
    }
    // The caller's id is used as given, so reusing one replaces the notification already shown
    // under it.
    notificationManager.notify(notificationId, builder.build())
    return notificationId
}

fun showSoundAlertNotification(
    context: Context,
    alertId: Long,
    alertTitle: String,
    body: String,
    notifID: Int? = null
)
{
    // PendingIntents with the same request code and an equal Intent are shared, so
    // FLAG_UPDATE_CURRENT refreshes the extras of an earlier one instead of creating another.
    val openPI: PendingIntent = PendingIntent.getActivity(
        context,
        201,
        Router.alertIntent(context, alertId),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // This one intent is both the delete intent and the sound-off action, so swiping the
    // notification away and pressing the button send the same action to SoundService.
    val stopIntent: Intent = Intent(context, SoundService::class.java)
    stopIntent.action = "com.gallevio.firehouse.services.ACTION_STOP_SOUND"
    val stopPI = PendingIntent.getService(context, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // notifID only picks the icon here and is not forwarded at the final call, so the posted id is
    // derived from openPI's hash.
    val type = showIconByAlertType(notifID)

    // The !! throws if no drawable comes back, and createBitmap throws when an intrinsic size is
    // zero or negative, as for drawables without a fixed size.
    val d_bitmap = ResourcesCompat.getDrawable(context.resources, type, null)!!
    val bitmap =
        Bitmap.createBitmap(d_bitmap.intrinsicWidth, d_bitmap.intrinsicHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)

    // Drawables paint inside their bounds, which start empty, so without this call the bitmap
    // would stay blank.
    d_bitmap.setBounds(0, 0, canvas.width, canvas.height)
    d_bitmap.draw(canvas)

    // ic_stat_notify fills the priority slot, which is the small icon.
    showAlertNotificationDefaults(context, alertTitle, body, R.drawable.ic_stat_notify, bitmap, openPI, stopPI, stopPI)
}


/**
 * Returns the distinct phone numbers of the contact whose URI a picker result carries, or null.
 * Java callers see it as readContactPhones. data2 must carry that URI, since uri!! throws
 * otherwise.
 */
@JvmName("readContactPhones")
fun contacts(host: BaseActivity, data2: Intent?): ArrayList<String>? {
    val uri: Uri? = data2?.getData()
    val cr = host.getContentResolver()
    val c: Cursor? = cr.query(uri!!, null, null, null, null)
    var phones: ArrayList<String>? = null
    // Only the first row behind the picked URI is read.
    if (c != null && c.moveToFirst()) {
        val id = c.getString(c.getColumnIndexOrThrow
            (ContactsContract.Contacts._ID))
        // HAS_PHONE_NUMBER is read as text, so "1" passes both this check and the numeric one
        // below, while "0" ends the lookup with null.
        if (c.getString
                (c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equals("1",
                ignoreCase = true)
        ) {
            if (Integer.parseInt(c.getString(
                    c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0){
                // Selects every phone row of that contact, with the id bound as a selection
                // argument rather than joined into the SQL.
                val pCur: Cursor? = host.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(id), null
                )
                if (pCur != null) {
                    // The list exists only once the phone query returns a cursor. Null therefore
                    // means no contact row, no number flag or no cursor, while an empty list means
                    // the contact had no phone rows.
                    phones = ArrayList(1)
                    while (pCur.moveToNext()) {
                        val phoneNo = pCur.getString(pCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        ))
                        // Duplicates are dropped only by exact string match, so two spellings of
                        // one number that differ in spacing are both kept.
                        if (!phones.contains(phoneNo)) {
                            phones.add(phoneNo)
                        }
                    }
                }
                pCur?.close()
            }
        }
    }
    c?.close()
    return phones
}
