// Stand-in for androidx.compose.material.RadioButton and its colours (Compose Material, M2, not served
// here): the members the app calls, handing on to material3's RadioButton. DefaultRadioButtonColors
// takes packed colour values, as the app's Java code builds it.
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

interface RadioButtonColors {
    @Composable
    fun radioColor(enabled: Boolean, selected: Boolean): State<Color>
}

/**
 * M2 keeps its DefaultRadioButtonColors private and builds it from Color values.
 */
class DefaultRadioButtonColors(
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val disabledColor: Long
) : RadioButtonColors {
    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        val packed = when {
            !enabled -> disabledColor
            selected -> selectedColor
            else -> unselectedColor
        }
        return rememberUpdatedState(Color(packed.toULong()))
    }
}

/**
 * Unlike M2, colors has no RadioButtonDefaults default here, so each caller must pass one.
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    colors: RadioButtonColors
) {
    val material3Colors = androidx.compose.material3.RadioButtonDefaults.colors(
        selectedColor = colors.radioColor(true, true).value,
        unselectedColor = colors.radioColor(true, false).value,
        disabledSelectedColor = colors.radioColor(false, true).value,
        disabledUnselectedColor = colors.radioColor(false, false).value
    )
    androidx.compose.material3.RadioButton(selected, onClick, modifier, enabled, material3Colors, interactionSource)
}
