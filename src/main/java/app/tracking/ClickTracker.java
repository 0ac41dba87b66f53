package app.tracking;

import android.view.View;

/**
 * Hook called at the start of the app's click handlers, for click analytics. The build carries no
 * click analytics, so it only checks that a view was passed.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(View view) {
        if (view == null) {
            throw new NullPointerException("view");
        }
    }
}
