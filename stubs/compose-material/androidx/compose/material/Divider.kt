// Stand-in for androidx.compose.material.Divider (Compose Material, M2, not served here): material3's
// HorizontalDivider, with M2's start indent as start padding.
package androidx.compose.material

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("Divider")
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    val indented = if (startIndent.value != 0f) modifier.padding(start = startIndent) else modifier
    androidx.compose.material3.HorizontalDivider(indented, thickness, color)
}
