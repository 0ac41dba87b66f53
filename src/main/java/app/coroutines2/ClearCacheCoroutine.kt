/*
 * Suspending callable that empties the cache held by the given AlertDaoImpl.
 */
package app.coroutines2

internal class ClearCacheCoroutine(
    private val owner: AlertDaoImpl
) {

    suspend operator fun invoke() = owner.cache.clear()
}
