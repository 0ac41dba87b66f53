package app.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Merged one-argument callbacks; index picks the body.
 * 29: resumes the token fetch (messagingTokenFetch) with the token it is given.
 */
class ResultCallback(private val target: Any, private val index: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (index) {
            29 -> (target as Continuation<String>).resume(value as String)
        }
    }
}
