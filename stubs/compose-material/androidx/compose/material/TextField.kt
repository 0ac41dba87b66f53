// Stand-in for androidx.compose.material.TextField and its colours (Compose Material, M2, not served
// here): material3's TextField with the M2 colours. DefaultTextFieldColors takes packed colour values,
// as the app's Java code builds it; TextField carries @JvmName for Java callers.
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** M2's text field colours, as the app builds them (DefaultTextFieldColors). */
interface TextFieldColors

/** M2's text field defaults; the app names the object only. */
object TextFieldDefaults

/**
 * M2 keeps its DefaultTextFieldColors private and builds it from Color values.
 */
class DefaultTextFieldColors(
    private val textColor: Long,
    private val disabledTextColor: Long,
    private val cursorColor: Long,
    private val errorCursorColor: Long,
    private val focusedIndicatorColor: Long,
    private val unfocusedIndicatorColor: Long,
    private val errorIndicatorColor: Long,
    private val disabledIndicatorColor: Long,
    private val leadingIconColor: Long,
    private val disabledLeadingIconColor: Long,
    private val errorLeadingIconColor: Long,
    private val trailingIconColor: Long,
    private val disabledTrailingIconColor: Long,
    private val errorTrailingIconColor: Long,
    private val backgroundColor: Long,
    private val focusedLabelColor: Long,
    private val unfocusedLabelColor: Long,
    private val disabledLabelColor: Long,
    private val errorLabelColor: Long,
    private val placeholderColor: Long,
    private val disabledPlaceholderColor: Long
) : TextFieldColors {
    private fun c(packed: Long) = Color(packed.toULong())

    @Composable
    internal fun material3() = androidx.compose.material3.TextFieldDefaults.colors(
        focusedTextColor = c(textColor), unfocusedTextColor = c(textColor), disabledTextColor = c(disabledTextColor),
        errorTextColor = c(textColor),
        focusedContainerColor = c(backgroundColor), unfocusedContainerColor = c(backgroundColor),
        disabledContainerColor = c(backgroundColor), errorContainerColor = c(backgroundColor),
        cursorColor = c(cursorColor), errorCursorColor = c(errorCursorColor),
        focusedIndicatorColor = c(focusedIndicatorColor), unfocusedIndicatorColor = c(unfocusedIndicatorColor),
        disabledIndicatorColor = c(disabledIndicatorColor), errorIndicatorColor = c(errorIndicatorColor),
        focusedLeadingIconColor = c(leadingIconColor), unfocusedLeadingIconColor = c(leadingIconColor),
        disabledLeadingIconColor = c(disabledLeadingIconColor), errorLeadingIconColor = c(errorLeadingIconColor),
        focusedTrailingIconColor = c(trailingIconColor), unfocusedTrailingIconColor = c(trailingIconColor),
        disabledTrailingIconColor = c(disabledTrailingIconColor), errorTrailingIconColor = c(errorTrailingIconColor),
        focusedLabelColor = c(focusedLabelColor), unfocusedLabelColor = c(unfocusedLabelColor),
        disabledLabelColor = c(disabledLabelColor), errorLabelColor = c(errorLabelColor),
        focusedPlaceholderColor = c(placeholderColor), unfocusedPlaceholderColor = c(placeholderColor),
        disabledPlaceholderColor = c(disabledPlaceholderColor), errorPlaceholderColor = c(placeholderColor)
    )
}

/**
 * Unlike M2, colors has no default and must be a DefaultTextFieldColors, because the cast below
 * throws ClassCastException for any other TextFieldColors. Shape defaults to material3's shape
 * rather than M2's.
 */
@Composable
@JvmName("TextField")
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = androidx.compose.material3.LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = androidx.compose.material3.TextFieldDefaults.shape,
    colors: TextFieldColors
) {
    // The three nulls fill material3's prefix, suffix and supportingText slots, which M2's
    // TextField does not have.
    androidx.compose.material3.TextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
        trailingIcon, null, null, null, isError, visualTransformation, keyboardOptions, keyboardActions,
        singleLine, maxLines, minLines, interactionSource, shape, (colors as DefaultTextFieldColors).material3()
    )
}
