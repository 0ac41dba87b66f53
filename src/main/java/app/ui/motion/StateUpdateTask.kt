package app.ui.motion

import C0.w1_2
import a0.p_2
import app.flow.SharedEmitter

class StateUpdateTask(
    private val source: SharedEmitter,
    private val sink: p_2
) {
    /**
     * Returns only on cancellation, so launch it in its own coroutine.
     */
    suspend operator fun invoke() {
        // Collecting a shared flow never completes
        source.sharedFlow.collect(w1_2(sink, 2))
    }
}
