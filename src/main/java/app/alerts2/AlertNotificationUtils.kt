@file:JvmMultifileClass
@file:JvmName("AlertNotificationKt")

package app.alerts2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.widget.ImageView
import com.gallevio.firehouse.R
import java.util.Calendar
import java.util.Date

fun drawCircleIcon(imageView: ImageView, color: Int) {
    val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.isAntiAlias = true
    paint.color = color

    val canvas = Canvas(bitmap)
    // A filled circle of radius 20 centred in the 48 px square.
    canvas.drawCircle(24f, 24f, 20f, paint)

    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 2f
    paint.color = Color.WHITE
    // A stroke of width 2 at radius 22 covers 21 to 23, so a 1 px margin is left to the edge at
    // 24.
    canvas.drawCircle(24f, 24f, 22f, paint)
    imageView.setImageBitmap(bitmap)
}


fun currentDate() : Date
{
    return Calendar.getInstance().time
}


fun showIconByAlertType(notificationId: Int?): Int {
    // Ids 1 to 6 have their own icons; null and any other value fall back to other_mark.
    return when(notificationId) {
        1 -> R.drawable.avu_fire_mark
        2 -> R.drawable.dh_fire_mark
        3 -> R.drawable.jpo_fire_mark
        4 -> R.drawable.psp_fire_mark
        5 -> R.drawable.tech_accident_mark
        6 -> R.drawable.rescue_mark
        else -> R.drawable.other_mark
    }
}

fun regionSlug(profileUniqueName: String): String
{
    // Names not listed here map to "other".
    return when (profileUniqueName)
    {
        "fireport" -> "fireport"
        "region_south_bohemia" -> "south_bohemia"
        "region_plzen" -> "plzen"
        "region_liberec" -> "liberec"
        "region_zlin" -> "zlin"
        "region_moravia_silesia" -> "moravia_silesia"
        "region_south_moravia" -> "south_moravia"
        "region_highlands" -> "highlands"
        else -> "other"
    }
}


fun openMapLocation(context: Context, latitude: Double, longitude: Double, locationName: String?)
{
    val gmmIntentUri = Uri.parse(
        "geo:${0},${0}" +
                "?q=${latitude},${longitude}(${if (locationName != null) locationName else ""})")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // Nothing happens when no app can handle the geo URI.
    if (mapIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(mapIntent)
    }
}

@JvmName("openSettings")
fun openHiddenAppsSettings(context: Context) {//to powerKeeper
    // Any failure, such as the activity not existing on the device, is ignored.
    try {
        val intent = Intent()
        intent.action = "miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY"
        intent.component = ComponentName(
            "com.miui.powerkeeper",
            "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
        )
        intent.putExtra("package_name", context.packageName)
        intent.putExtra("package_label", context.getString(R.string.app_name))
        context.startActivity(intent)
    } catch (e: Exception) {
    }
}
