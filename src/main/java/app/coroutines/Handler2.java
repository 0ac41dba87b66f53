/*
 * A callback that takes a thread task and an integer code.
 */
package app.coroutines;

public interface Handler2 {
    void invoke(app.coroutines.internal.ThreadTask event, int someCode);
}
