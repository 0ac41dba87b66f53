/*
 * Suspends until one location fix, or null, can be returned as Coordinates. When Google Play
 * services report success, the fused provider's last known location is read and its listeners run
 * on a fresh single-thread executor. The result, null included, goes to LocationLambda, which
 * resumes with its coordinates or, for null, falls back to a GPS current-location request. Failure
 * or cancellation of that task resumes with null. Otherwise the platform LocationManager is asked
 * for a current GPS fix through LocationConsumer, and an exception while issuing that request
 * resumes with null.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.email.Coordinates
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import ui.layout.ActivityBinding

class FetchLocationCoroutine internal constructor(
        private val context: ActivityBinding,
        private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Coordinates? {

    override suspend fun invoke(p1: CoroutineScope): Coordinates? =
        suspendCancellableCoroutine { continuation ->
            val application = context.application
            // Any code other than SUCCESS, such as a missing or outdated Play services install,
            // takes the LocationManager path.
            val availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(
                application,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            if (availability == ConnectionResult.SUCCESS) {
                val task = LocationServices.getFusedLocationProviderClient(application).lastLocation
                // A separate executor per call keeps these callbacks off the main thread; a task
                // completes in only one state, so one listener fires and shuts it down.
                val service = Executors.newSingleThreadExecutor()
                val listener = LocationLambda(scope, continuation, context)
                task.addOnSuccessListener(service, OnSuccessListener<Location?> { location ->
                    try {
                        listener(location)
                    } finally {
                        // The finally block shuts the executor down even when the callback throws.
                        service.shutdown()
                    }
                })
                task.addOnFailureListener(service) {
                    service.shutdown()
                    // A failure is reported as no location rather than as an exception, so callers
                    // only ever see null.
                    continuation.resume(null)
                }
                task.addOnCanceledListener(service) {
                    service.shutdown()
                    continuation.resume(null)
                }
            } else {
                // Without Play services the platform location manager is asked directly
                runCatching {
                    val locationManager = application.getSystemService("location") as LocationManager
                    LocationManagerCompat.getCurrentLocation(
                        locationManager,
                        LocationManager.GPS_PROVIDER,
                        null as android.os.CancellationSignal?,
                        ContextCompat.getMainExecutor(application),
                        LocationConsumer(continuation, 1)
                    )
                }.onFailure {
                    continuation.resume(null)
                }
            }
        }
}
