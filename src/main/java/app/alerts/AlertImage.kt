package app.alerts

import android.graphics.Bitmap

/**
 * The picture of one history row (AlertItem.image): a photo taken for the alert, or a drawable
 * resource (null for the adapter's default).
 */
sealed class AlertImage

class BitmapImage(@JvmField val bitmap: Bitmap) : AlertImage()

class ResourceImage(@JvmField val resId: Int?) : AlertImage()
