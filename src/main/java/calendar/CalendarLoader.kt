package calendar

import app.data.AlertStore
import com.gallevio.firehouse.calendar.CalendarFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * The calendar tab's loader (CalendarFragment launches it in its lifecycle scope after publishing
 * the stored state): fetches and activates the remote config, then publishes the calendar image
 * URL and the current shift again from the activated values.
 */
class CalendarLoader(
    private val fragment: CalendarFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel.value as CalendarViewModel
        val remoteConfig = (viewModel.holder.delegate as AlertStore).remoteConfig
        // A failed fetch (offline) leaves the values activated before in place.
        runCatching { remoteConfig.fetchAndActivate().await() }
        viewModel.events2.value = CalendarData(remoteConfig.getString("calendar_image_url"), viewModel.holder.getCalendarShift())
    }
}
