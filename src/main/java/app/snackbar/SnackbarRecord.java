/*
 * Holds a bar's queued duration, paused flag and a weak reference to its callback, so a record
 * alone does not keep that callback from being collected.
 */
package app.snackbar;

import P4.f_2;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {

    public final WeakReference callback;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, f_2 snackbarCallback) {
        this.callback = new WeakReference(snackbarCallback);
        this.duration = duration;
    }
}
