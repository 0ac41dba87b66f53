/*
 * Anything that one dispose call releases, such as a delayed task or a scheduled future handle.
 */
package app.coroutines;

public interface DisposableHandle {
    void dispose();
}
