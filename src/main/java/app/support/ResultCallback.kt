package app.support

import androidx.fragment.app.Fragment
import calendar.CalendarData
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import views.CalendarBinding

/**
 * Merged one-argument callbacks; index picks the body.
 * 23: the calendar tab's state (CalendarFragment observes CalendarViewModel.events2): loads the
 *     calendar image at its URL into the tab's zoomable view.
 * 29: resumes the token fetch (messagingTokenFetch) with the token it is given.
 */
class ResultCallback(private val target: Any, private val index: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (index) {
            23 -> {
                val fragment = target as Fragment
                val data = value as CalendarData
                Glide.with(fragment).load(data.calendarImageUrl).into(CalendarBinding.bind(fragment.requireView()).photoView)
            }
            29 -> (target as Continuation<String>).resume(value as String)
        }
    }
}
