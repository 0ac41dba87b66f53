package app.email

/**
 * One-shot wrapper for a value posted through LiveData. consume() hands the value out once and
 * null afterwards, so a screen that observes again (after a rotation) does not act on it twice;
 * content reads it without marking it handled.
 */
class UiEvent<out T>(message: T) {
    val content: T = message

    var hasBeenHandled = false
        private set

    fun consume(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
