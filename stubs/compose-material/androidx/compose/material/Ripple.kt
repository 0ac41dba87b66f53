// Stand-in for androidx.compose.material.ripple (Compose Material, M2, not served here): material3's
// ripple indication.
package androidx.compose.material

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@JvmName("ripple")
fun ripple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): IndicationNodeFactory = androidx.compose.material3.ripple(bounded, radius, color)
