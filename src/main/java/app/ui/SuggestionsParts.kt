package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.location.LocationLambda
import com.gallevio.firehouse.R

/*
 * The parts of the place-suggestion sheet (SuggestionsContent) that its composables name: a place row,
 * a picked item, the two button labels and the two button actions.
 */

/** A suggested place: its name and region, its address and, when known, its distance; tapped to pick. */
@Composable
fun ContactCard(title: String, subtitle: String, distance: Double?, selected: Boolean, lastKnown: Boolean = false, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().selectable(selected, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title)
        Text(subtitle)
        if (distance != null) Text(stringResource(R.string.suggestions_distance, distance))
    }
}

/** A picked item, tapped to hand it to onClick. */
@Composable
fun NumberChip(text: String, onClick: (String) -> Unit) {
    Text(text, Modifier.clickable { onClick(text) }.padding(horizontal = 8.dp, vertical = 4.dp))
}

@Composable
fun AddButtonLabel() {
    Text(stringResource(R.string.suggestions_add))
}

@Composable
fun ConfirmButtonLabel() {
    Text(stringResource(R.string.suggestions_confirm))
}

/** The Add button: the typed text joins the picked items and the map search looks it up (LocationLambda 2). */
fun addEnteredText(callbacks: PhoneNumberSheetFragment, text: MutableState<TextFieldValue>, pickedItems: MutableState<List<String>>) {
    val entered = text.value.text
    if (entered.isNotBlank()) pickedItems.value = pickedItems.value + entered
    LocationLambda(2, callbacks, text).invoke(null)
}

/** The confirm button: the picked place becomes the alert's place and navigation starts (AlertSmsTask 1). */
fun confirmSelection(callbacks: PhoneNumberSheetFragment) {
    AlertSmsTask(callbacks, 1).invoke()
    callbacks.dismiss()
}
