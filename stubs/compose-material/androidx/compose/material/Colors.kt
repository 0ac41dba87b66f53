// Stand-in for androidx.compose.material.Colors and LocalColors (Compose Material, M2, not served here):
// the colours the app reads. Getters carry @JvmName so Java callers read them as packed colour values.
// The default is M2's light palette.
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class Colors(
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getSecondary") val secondary: Color,
    @get:JvmName("getOnSurface") val onSurface: Color,
    val isLight: Boolean
)

fun lightColors(
    primary: Color = Color(0xFF6200EE),
    secondary: Color = Color(0xFF03DAC6),
    onSurface: Color = Color.Black
): Colors = Colors(primary, secondary, onSurface, true)

val LocalColors: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { lightColors() }
