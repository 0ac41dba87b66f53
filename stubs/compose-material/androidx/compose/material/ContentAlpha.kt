// Stand-in for androidx.compose.material's LocalContentAlpha (Compose Material, M2, not served here):
// material3 has no content alpha, so it is kept here (1 = opaque, M2's default).
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalContentAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }
