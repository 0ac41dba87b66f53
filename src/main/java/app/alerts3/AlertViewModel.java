package app.alerts3;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import J7.k_2;
import app.email.AlertSmsProfileGroupEntity;
import app.stores.AccountStore;
import app.stores.AlertStore;

public final class AlertViewModel extends SessionViewModel {

    public final androidx.lifecycle.H_2 liveState = new androidx.lifecycle.H_2();

    public final AlertStore cache = new AlertStore(24);

    public AlertSmsProfileGroupEntity alert;

    public final ArrayList history = new ArrayList<>();

    /**
     * The savedStateHandle is only checked and not kept. alert stays null until it is assigned
     * from outside, and history starts empty.
     */
    public AlertViewModel(final androidx.lifecycle.a0_2 savedStateHandle, AccountStore accountStore, K1_2 analyticsStore, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, analyticsStore, firebaseAnalytics, false, 24);

        k_2.f(savedStateHandle, "savedStateHandle");
    }

}
