@file:JvmName("ComposeJava")

package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/*
 * Java forms of served Compose members that Java cannot name: Kotlin mangles their JVM names because
 * they take or give value classes (Color, Dp, Role, keyboard options). The app's Java composables call
 * them here, colours as packed values and dp as floats.
 */

/** Updater.set: hands value to the node being built when the node is new or the value changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Color.copy(alpha). */
fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color.luminance(). */
fun luminance(color: Long): Float = Color(color.toULong()).luminance()

/** The packed value of a Color as a composition local hands it out (boxed). */
fun packed(color: Any): Long = (color as Color).value.toLong()

/** The Role of the given value (Role's constructor is private), e.g. 3 for a radio button. */
fun role(value: Int): Role? =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]

/** Modifier.padding(horizontal, vertical). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/** Modifier.clickable with an interaction source and an indication. */
@JvmName("clickable")
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier = modifier.clickable(interactionSource, indication, enabled, null, role, onClick)

/** Modifier.clickable. */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled, null, role, onClick)

/** Modifier.padding(start, top, end, bottom). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction) from the values of those
 * value classes (their constructors are private; a value class hashes to its value).
 */
fun keyboardOptions(capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int): KeyboardOptions =
    KeyboardOptions(
        listOf(KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words,
            KeyboardCapitalization.Sentences).first { it.hashCode() == capitalization },
        autoCorrect,
        listOf(KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
            KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal)
            .first { it.hashCode() == keyboardType },
        listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
            ImeAction.Next, ImeAction.Done).first { it.hashCode() == imeAction }
    )

/** TextFieldValue(text), the cursor at the start. */
fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
