/*
 * Collects the provider's flow with a kind-0 dispatcher, publishing to liveData whether any
 * started interactions remain unfinished.
 */
package app.flow

import B.k_2
import P.Z_2
import kotlin.coroutines.Continuation

class FlowCollectTask(
    val flowProvider: k_2,
    val liveData: Z_2,
    completion: Continuation<Unit>?
) {
    suspend fun invokeSuspend() {
        val interactions = ArrayList<Any?>()
        flowProvider.a.collect(ContinuationDispatch(0, interactions, liveData))
    }
}
