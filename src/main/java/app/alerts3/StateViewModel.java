package app.alerts3;

import app.data.AccountStore;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class StateViewModel extends SessionViewModel {
    public final K.t_2 repository;
    public final androidx.lifecycle.H_2 state;
    public final androidx.lifecycle.H_2 stateSource;

    public StateViewModel(androidx.lifecycle.a0_2 savedStateHandle, AccountStore accountStore, K1_2 gateway, FirebaseAnalytics analytics, K.t_2 repository) {
        // analyticsUserId is false here and flags is 24.
        super(accountStore, gateway, analytics, false, 24);
        this.repository = repository;
        // state and stateSource are one object, so a value set through either is seen through
        // both.
        androidx.lifecycle.H_2 loginState = new androidx.lifecycle.H_2();
        this.state = loginState;
        this.stateSource = loginState;
    }
}
