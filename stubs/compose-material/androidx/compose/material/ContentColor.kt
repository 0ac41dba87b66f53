// Stand-in for androidx.compose.material's LocalContentColor (Compose Material, M2, not served here):
// material3's own, so material3 components see it.
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

val LocalContentColor: ProvidableCompositionLocal<Color>
    get() = androidx.compose.material3.LocalContentColor
