// Stand-in for androidx.compose.material.Button and ButtonDefaults.buttonColors (Compose Material, M2,
// not served here): material3's Button with the M2 colours.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

interface ButtonColors {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun contentColor(enabled: Boolean): State<Color>
}

private class DefaultButtonColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color
) : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
}

object ButtonDefaults {
    /**
     * Content defaults to fixed white, where M2 uses contentColorFor(backgroundColor); the
     * disabled background is not composited over the surface colour as it is in M2.
     */
    @Composable
    fun buttonColors(
        backgroundColor: Color = LocalColors.current.primary,
        contentColor: Color = Color.White,
        disabledBackgroundColor: Color = LocalColors.current.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = LocalColors.current.onSurface.copy(alpha = 0.38f)
    ): ButtonColors = DefaultButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit
) {
    val material3Colors = androidx.compose.material3.ButtonColors(
        colors.backgroundColor(true).value, colors.contentColor(true).value,
        colors.backgroundColor(false).value, colors.contentColor(false).value
    )
    // Material3's shape, elevation and padding defaults apply here, not M2's.
    androidx.compose.material3.Button(onClick, modifier, enabled, colors = material3Colors, content = content)
}
