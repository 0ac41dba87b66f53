package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.gallevio.firehouse.ui.fragments.HomeFragment

internal class HomeFragmentObserverCoroutine(
    private val fragment: HomeFragment
) {

    suspend operator fun invoke() {
        // Runs once, when the view is at least STARTED, before the resumed loop below.
        fragment.viewLifecycleOwner.withStarted {
            fragment.updateView(fragment.loadData())
            fragment.refresh()
        }
        // The block restarts on every resume and is cancelled on pause; this call returns only
        // once the lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            HomeFragmentResumedCoroutine(fragment)()
        }
    }
}
