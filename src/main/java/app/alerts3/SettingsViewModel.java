package app.alerts3;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import J7.k_2;
import app.stores.AccountStore;
import app.stores.AlertStore;

public final class SettingsViewModel extends SessionViewModel {

    public final androidx.lifecycle.H_2 resultLiveData = new androidx.lifecycle.H_2();

    public final AlertStore pendingItems = new AlertStore(24);

    /**
     * The savedStateHandle is only checked and not kept, so nothing in this view model is restored
     * from saved state.
     */
    public SettingsViewModel(final androidx.lifecycle.a0_2 savedStateHandle, AccountStore accountStore, K1_2 analyticsStore, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, analyticsStore, firebaseAnalytics, false, 24);

        k_2.f(savedStateHandle, "savedStateHandle");
    }

}
