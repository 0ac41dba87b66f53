/*
 * SessionViewModel subclass that passes all five constructor arguments to the parent and adds only
 * a state holder.
 */
package app.alerts3;

import app.account.AccountStore;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.lifecycle.MutableLiveData;

public final class SimpleViewModel extends SessionViewModel {
    /**
     * state is neither final nor set in the constructor, so it stays null until assigned.
     */
    public MutableLiveData state;

    public SimpleViewModel(AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics analytics, boolean analyticsUserId, int flags) {
        super(accountStore, settingsRepository, analytics, analyticsUserId, flags);
    }
}
