package app.alerts3;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import J7.k_2;
import app.stores.AccountStore;
import app.stores.AlertStore;

public final class ListViewModel extends SessionViewModel {

    public final androidx.lifecycle.H_2 liveState = new androidx.lifecycle.H_2();

    public final AlertStore items = new AlertStore(24);

    public final ArrayList history = new ArrayList<>();

    /**
     * The savedStateHandle is only checked and not kept. Each instance gets a new store and an
     * empty history list.
     */
    public ListViewModel(final androidx.lifecycle.a0_2 savedStateHandle, AccountStore accountStore, K1_2 analyticsStore, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, analyticsStore, firebaseAnalytics, false, 24);

        k_2.f(savedStateHandle, "savedStateHandle");
    }

}
