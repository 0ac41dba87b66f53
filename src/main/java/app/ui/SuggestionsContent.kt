/*
 * Compose UI for a sheet where the user types words, collects picked words, chooses among
 * suggested location items and confirms. Themed wraps Screen in a dark material theme. Screen
 * keeps the typed text, the add button's enabled flag and the picked words in saveable state and
 * passes these same holders, with the view state and the sheet fragment, to its child content
 * pieces, so their edits show up here on recomposition. filterSuggestions derives the suggestion
 * window for one typed word from the view state's word list.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.presentation.MainViewState
import kotlinx.coroutines.CoroutineScope

object SuggestionsContent {

    /** Dark material theme around [Screen]. */
    @Composable
    fun Themed(st: MainViewState, callbacks: PhoneNumberSheetFragment) {
        MaterialTheme(
            colors = darkColors(
                primary = colorResource(2131099698),
                secondary = colorResource(2131099696)
            ),
            typography = Typography(defaultFontFamily = FontFamily.SansSerif)
        ) {
            Screen(st, callbacks)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Screen(st: MainViewState, callbacks: PhoneNumberSheetFragment) {
        // A TextFieldValue cannot be saved directly, so TextFieldValue.Saver keeps the text and
        // selection across recreation.
        val text = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(""))
        }
        val addEnabled = rememberSaveable { mutableStateOf(false) }
        val pickedItems = rememberSaveable { mutableStateOf(listOf<String>()) }
        // Plain remember is used because a FocusRequester is not saveable; the effect and the card
        // share this one instance.
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, the effect starts once when Screen enters composition, is not restarted
        // on recomposition, and is cancelled when Screen leaves.
        LaunchedEffect(Unit) {
            (EmptyListCheckEffect(st, focusRequester, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        // The Box lets the confirm button overlay the column's bottom; the column's 48 dp bottom
        // padding leaves room for it.
        Box {
            Column(modifier = Modifier.padding(PaddingValues(bottom = 48.dp))) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // These selection colors apply only to text selection inside the card content.
                    CompositionLocalProvider(
                        LocalTextSelectionColors provides TextSelectionColors(
                            handleColor = colorResource(2131099696),
                            backgroundColor = colorResource(2131099700)
                        )
                    ) {
                        ContactCardContent(focusRequester, text, addEnabled, pickedItems, st, callbacks).invoke(currentComposer, 0)
                    }
                    // The button is enabled only while addEnabled is true, a flag the card content
                    // can change; a click passes the current text and picked list to
                    // addEnteredText.
                    Button(
                        onClick = { addEnteredText(callbacks, text, pickedItems) },
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize()
                            .padding(
                                top = dimensionResource(2131165995),
                                bottom = dimensionResource(2131166002)
                            )
                            .fillMaxHeight(),
                        enabled = addEnabled.value,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(2131099696),
                            contentColor = colorResource(2131099698),
                            disabledBackgroundColor = colorResource(2131099765)
                        )
                    ) {
                        AddButtonLabel()
                    }
                }
                FlowRow(
                    modifier = Modifier.padding(bottom = dimensionResource(2131165995)),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Chips read the same pickedItems and text holders that the card and add
                    // button change.
                    PhoneNumberChipsContent(pickedItems, text, st).invoke(this, currentComposer, 0)
                }
                // The interop connection lets this list's scrolling cooperate with a View-system
                // scroll parent.
                LazyColumn(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .padding(PaddingValues(bottom = 20.dp)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165995))
                ) {
                    // Items are addressed by index, so each entry receives the whole list along
                    // with its position.
                    items(st.suggestedLocationItems.size) { ListItemContent(st.suggestedLocationItems, callbacks).invoke(this, it, currentComposer, 0) }
                }
            }
            // The button sits at the box's bottom over the column and is enabled only while at
            // least one location item is selected.
            Button(
                onClick = { confirmSelection(callbacks) },
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                enabled = st.selectedLocationItems.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(2131099696),
                    contentColor = colorResource(2131099698),
                    disabledBackgroundColor = colorResource(2131099765)
                )
            ) {
                ConfirmButtonLabel()
            }
        }
    }

    /**
     * Returns up to four suggestions starting at the one matching [s], leaving out
     * the other words already typed; without [startFull] [s] itself is left out too.
     */
    @JvmStatic
    fun filterSuggestions(
        st: MainViewState,
        text: MutableState<TextFieldValue>,
        s: String,
        startFull: Boolean
    ): List<String> {
        // Each separator splits on its own, so runs give empty strings; for example "fire, house"
        // yields ["fire", "", "house"].
        val words = text.value.text
            .split(" ", ",", ".", ":", ";", ignoreCase = true)
        @Suppress("UNCHECKED_CAST")
        val allItems = (st.alertSmsWords as List<String>) - (words.toSet() - s)
        val startAt = allItems.indexOfFirst { it.contentEquals(s, ignoreCase = true) }
        // A word that matches no suggestion gets none.
        if (startAt < 0) return emptyList()
        // The window covers at most four items from the match onward and is clamped to the list
        // end: with [a, c, d] and s = c, startAt 1 and endAt min(5, 3) = 3 give [c, d].
        val endAt = minOf(startAt + 4, allItems.size)
        return if (startFull) {
            allItems.subList(startAt, endAt)
        } else {
            // Minus drops only items exactly equal to s, so a match that differs in case is kept;
            // in the example it leaves [d].
            allItems.subList(startAt, endAt) - s
        }
    }
}
