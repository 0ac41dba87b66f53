// Stand-in for androidx.compose.material.MaterialTheme and Typography (Compose Material, M2, not served
// here): material3's MaterialTheme with a colour scheme made from the M2 colours, M2's colours provided
// for the components that read them, and the typography's default font family for all text.
package androidx.compose.material

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

class Typography(val defaultFontFamily: FontFamily = FontFamily.Default)

@Composable
fun MaterialTheme(
    colors: Colors = LocalColors.current,
    typography: Typography = Typography(),
    content: @Composable () -> Unit
) {
    val scheme = if (colors.isLight) {
        lightColorScheme(primary = colors.primary, secondary = colors.secondary, onSurface = colors.onSurface, error = colors.error)
    } else {
        darkColorScheme(primary = colors.primary, secondary = colors.secondary, onSurface = colors.onSurface, error = colors.error)
    }
    androidx.compose.material3.MaterialTheme(colorScheme = scheme) {
        CompositionLocalProvider(LocalColors provides colors) {
            ProvideTextStyle(TextStyle(fontFamily = typography.defaultFontFamily), content)
        }
    }
}
