// Stand-in for androidx.compose.material.Colors, LocalColors and darkColors (Compose Material, M2, not
// served here): the colours the app reads or sets. Getters carry @JvmName so Java callers read them as
// packed colour values. The defaults are M2's light and dark palettes.
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class Colors(
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getSecondary") val secondary: Color,
    @get:JvmName("getOnSurface") val onSurface: Color,
    @get:JvmName("getError") val error: Color,
    val isLight: Boolean
)

fun lightColors(
    primary: Color = Color(0xFF6200EE),
    secondary: Color = Color(0xFF03DAC6),
    onSurface: Color = Color.Black,
    error: Color = Color(0xFFB00020)
): Colors = Colors(primary, secondary, onSurface, error, true)

fun darkColors(
    primary: Color = Color(0xFFBB86FC),
    secondary: Color = Color(0xFF03DAC6),
    onSurface: Color = Color.White,
    error: Color = Color(0xFFCF6679)
): Colors = Colors(primary, secondary, onSurface, error, false)

val LocalColors: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { lightColors() }
