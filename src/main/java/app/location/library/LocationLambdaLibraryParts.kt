// The library members that R8 merged into LocationLambda (a ListenableFuture completer, Compose
// layer placement, interaction tracking and drawing, a request queue), its kind that no caller
// builds (4, the provider edit link of a screen of another version), and kind 3 (the
// place-suggestion sheet's rows: its content is not in the build, README): the app never calls
// them; they stay here, out of the build.
package app.location.library

import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import app.email.AlertSmsProfileGroupEntity
import app.compat.getCurrentLocation
import app.email.Coordinates
import app.presentation.UiState
import app.ui.PhoneNumberSheetFragment
import app.ui.fragment.AlertFragment
import app.ui.fragment.AlertLocationBinding
import app.ui.fragment.ProviderClickListener
import app.ui.interaction.InteractionTracker
import app.ui.interaction.TrackedInteraction
import app.ui.requests.QueuedRequest
import app.ui.requests.RequestQueue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.layout.ActivityBinding
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
class LocationLambdaLibraryParts(private val branch: Int, private val first: Any?, private val second: Any?) {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun invoke(p1: Any?): Any? {
        return when (branch) {
            1 -> {
                // Cancellation maps to setCancelled, any other failure to setException, and a null
                // throwable to the completed value.
                val throwable = p1 as Throwable?
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(throwable)
                    }
                } else {
                    // getCompleted throws unless the Deferred has completed, so this relies on
                    // being called only after completion.
                    completer.set((second as Deferred<Any?>).getCompleted())
                }
                Unit
            }
            3 -> {
                // Emits one row per suggestion.
                val scope = p1 as LazyListScope
                val suggestions = (first as UiState.Suggestions).items
                val fragment = second as PhoneNumberSheetFragment
                scope.items(suggestions) { item -> fragment.SuggestionRow(item) }
                Unit
            }
            4 -> {
                val entity = p1 as AlertSmsProfileGroupEntity
                val editLocation = (first as AlertLocationBinding).editLocation
                // The edit link is shown only for the "fireport" provider; GONE hides it for any
                // other provider so it takes no space.
                if (entity.provider == "fireport") {
                    editLocation.visibility = View.VISIBLE
                    val fragment = second as AlertFragment
                    val htmlString = "<u>" + fragment.getString(2131951855) + "</u>"
                    // The two-argument fromHtml exists only from API 24, so older versions use the
                    // single-argument form.
                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(htmlString)
                    }
                    editLocation.text = spanned
                    editLocation.setOnClickListener(ProviderClickListener(fragment, 2))
                } else {
                    editLocation.visibility = View.GONE
                }
                Unit
            }
            5 -> {
                val scope = p1 as Placeable.PlacementScope
                val layerBlock = (second as BlockGraphicsLayerModifier).layerBlock
                // Places the child at the origin with the modifier's layer block; branch 6 does
                // the same for the other modifier type.
                with(scope) { (first as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
                Unit
            }
            6 -> {
                val scope = p1 as Placeable.PlacementScope
                val layerBlock = (second as SimpleGraphicsLayerModifier).layerBlock
                with(scope) { (first as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
                Unit
            }
            7 -> {
                (first as CancellationSignal).cancel()
                (second as Job).cancel(null)
                Unit
            }
            8 -> {
                val effectScope = p1 as DisposableEffectScope
                val tracker = second as InteractionTracker
                (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    tracker.observeInteractions()
                }
                // Nothing to undo here, because the launched job lives as long as the scope.
                effectScope.onDispose { }
            }
            9 -> {
                val effectScope = p1 as DisposableEffectScope
                val tracker = first as InteractionTracker
                val interaction = second as TrackedInteraction
                // Added when the effect enters and removed on dispose, so the list holds only
                // interactions whose effect is active.
                tracker.interactions.add(interaction)
                effectScope.onDispose { tracker.interactions.remove(interaction) }
            }
            10 -> {
                val drawScope = p1 as ContentDrawScope
                // Content is drawn first so the path is painted on top of it.
                drawScope.drawContent()
                drawScope.drawPath((first as Outline.Generic).path, second as Brush)
                Unit
            }
            11 -> {
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(first as Path, second as Brush)
                Unit
            }
            else -> {
                (first as RequestQueue).remove(second as QueuedRequest)
                Unit
            }
        }
    }
}
