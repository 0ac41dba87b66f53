package app.alerts

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Shows a profile's stored thumbnail ("thumb_" + id in the app's private files, written by the
 * profile screen on save). Without the file the image is left as it is.
 */
class LoadThumbnailCoroutine(
    val scope: CoroutineScope?,
    val profileId: Long,
    val context: Context,
    val imageView: ImageView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) {
            runCatching {
                context.openFileInput("thumb_$profileId").use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
