// Stand-in for androidx.compose.material's LocalContentColor and LocalContentAlpha (Compose Material,
// M2, not served here). The content colour is material3's own, so material3 components see it; M2's
// content alpha has no material3 counterpart and is kept here (1 = opaque, M2's default).
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalContentColor: ProvidableCompositionLocal<Color>
    get() = androidx.compose.material3.LocalContentColor

val LocalContentAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }
