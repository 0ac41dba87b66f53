/*
 * Runs a one-time fragment task once the view lifecycle is started. It then runs the fragment's
 * coroutine each time the view reaches RESUMED, and cancels that coroutine whenever the view drops
 * below RESUMED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.gallevio.firehouse.ui.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class HomeFragmentObserverCoroutine(
    private val fragment: HomeFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.withStarted {
            HomeFragmentTask(fragment, 1).invoke()
        }
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so this call must come
        // last.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            HomeFragmentCoroutine(fragment, null).invoke(this, null)
        }
    }
}
