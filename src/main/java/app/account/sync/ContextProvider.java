package app.account.sync;

import android.content.Context;

/**
 * Hands the application context to what needs one outside an activity; built by the view model
 * factory for the account screen's view model (LoginViewModel.navigator). The index only tells
 * the construction sites apart.
 */
public final class ContextProvider {
    public final Context application;
    public final int index;

    public ContextProvider(Context application, int index) {
        this.application = application;
        this.index = index;
    }
}
