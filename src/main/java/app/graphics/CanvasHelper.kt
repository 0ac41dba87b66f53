/*
 * Holds a shared Android Canvas and unwraps a Compose canvas to its native Android Canvas.
 */
package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasHelper {

    val canvas: Canvas = Canvas()

    fun toAndroidCanvas(hostCanvas: androidx.compose.ui.graphics.Canvas): Canvas {
        return hostCanvas.nativeCanvas
    }

}
