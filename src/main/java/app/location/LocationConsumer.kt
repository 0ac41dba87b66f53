package app.location

import android.location.Location
import androidx.core.util.Consumer
import app.email.Coordinates
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Receives the platform location manager's current location and resumes the waiting fetch with
 * it, or with null when the manager had none. index tells the two callers apart (0 after the
 * fused provider had no fix, 1 without Play services); both resume the same way.
 */
class LocationConsumer(
    private val continuation: CancellableContinuation<Coordinates?>,
    private val index: Int
) : Consumer<Location?> {
    override fun accept(value: Location?) {
        if (continuation.isActive) {
            continuation.resume(value?.let { Coordinates(it.latitude, it.longitude) })
        }
    }
}
