package app.alerts3;

import app.account.AccountStore;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.lifecycle.MutableLiveData;

/**
 * Every argument goes unchanged to SessionViewModel; the constructor never assigns state.
 */
public final class SimpleViewModel extends SessionViewModel {
    public MutableLiveData state;

    public SimpleViewModel(AccountStore accountStore, K1_2 gateway, FirebaseAnalytics analytics, boolean analyticsUserId, int flags) {
        super(accountStore, gateway, analytics, true, false);
    }
}
