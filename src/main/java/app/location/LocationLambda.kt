/*
 * Packs callbacks into one function object whose two untyped fields are cast back according to
 * branch. Branch 0 receives the fused provider's last location: a non-null fix resumes the waiting
 * continuation with its latitude and longitude. A null fix starts a GPS current-location request
 * on the main executor, with LocationConsumer given the same continuation. Branch 2 reads the
 * current text field value and launches resolveLocation with that text in the fragment view
 * model's scope. Both branches return Unit.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.email.Coordinates
import app.ui.PhoneNumberSheetFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import ui.layout.ActivityBinding
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

// One class serves several callbacks; [branch] selects which one runs.
class LocationLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Only 0 and 2 are handled; any other value throws AssertionError when the callback is
     * invoked.
     */
    private val branch: Int
    private val first: Any?
    private val second: Any?

    constructor(branch: Int, first: Any?, second: Any?) : super(1) {
        this.branch = branch
        // For branch 0, first is the continuation and second the ActivityBinding. For branch 2,
        // first is the PhoneNumberSheetFragment and second the State holding the text field value.
        this.first = first
        this.second = second
    }

    /**
     * Builds the branch-0 callback that FetchLocationCoroutine passes to its success listener.
     */
    constructor(
        scope: CoroutineScope,
        continuation: CancellableContinuation<Coordinates?>,
        binding: ActivityBinding
    ) : this(
        branch = 0,
        first = continuation,
        second = binding
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val location = p1 as Location?
                val continuation = first as CancellableContinuation<Coordinates?>
                if (location != null) {
                    // Only latitude and longitude are kept, so a fix at 50.08, 14.42 resumes with
                    // Coordinates(50.08, 14.42).
                    continuation.resume(Coordinates(location.latitude, location.longitude))
                } else {
                    val binding = second as ActivityBinding
                    runCatching {
                        val locationManager = binding.application.getSystemService("location") as LocationManager
                        LocationManagerCompat.getCurrentLocation(
                            locationManager,
                            LocationManager.GPS_PROVIDER,
                            null as android.os.CancellationSignal?,
                            ContextCompat.getMainExecutor(binding.application),
                            LocationConsumer(continuation, 0)
                        )
                    }.onFailure {
                        // The request could not be made, so the caller gets no location
                        continuation.resume(null)
                    }
                }
                Unit
            }
            2 -> {
                val value = (second as State<TextFieldValue>).value
                val viewModel = (first as PhoneNumberSheetFragment).viewModel
                val query = value.text
                // The text is read before the launch, so the coroutine uses the query as it was
                // when the callback ran, not a later state value.
                viewModel.viewModelScope.launch { viewModel.resolveLocation(query) }
                Unit
            }
            else -> throw AssertionError(branch)
        }
    }
}
