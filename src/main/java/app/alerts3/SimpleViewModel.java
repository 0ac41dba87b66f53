package app.alerts3;

import app.data.AccountStore;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Every argument goes unchanged to SessionViewModel; the constructor never assigns state.
 */
public final class SimpleViewModel extends SessionViewModel {
    public androidx.lifecycle.H_2 state;

    public SimpleViewModel(AccountStore accountStore, K1_2 gateway, FirebaseAnalytics analytics, boolean analyticsUserId, int flags) {
        super(accountStore, gateway, analytics, analyticsUserId, flags);
    }
}
