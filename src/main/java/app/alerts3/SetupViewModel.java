package app.alerts3;

import app.data.AccountStore;
import app.data.AlertStore;
import app.prefs.PreferenceStore;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SetupViewModel extends SessionViewModel {
    public final String apkDownloadUrl;
    public final androidx.lifecycle.H_2 events2 = new androidx.lifecycle.H_2();
    public final String termsUrl;

    public SetupViewModel(androidx.lifecycle.a0_2 savedStateHandle, AlertStore repository, AccountStore accountStore, K1_2 gateway, FirebaseAnalytics analytics) {
        // analyticsUserId is false here and flags is 16.
        super(accountStore, gateway, analytics, false, 16);
        // Both URLs are read once, at construction, so later changes to these preference keys are
        // not seen by this instance.
        PreferenceStore preferenceStore = (PreferenceStore) repository.n;
        this.apkDownloadUrl = preferenceStore.d("apk_download_url");
        this.termsUrl = preferenceStore.d("terms_and_conditions_url");
    }
}
