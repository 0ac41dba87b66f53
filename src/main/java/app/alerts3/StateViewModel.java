/*
 * SessionViewModel subclass that holds a SimSubscriptionRepository and one MutableLiveData exposed
 * under two names. It passes false and 24 to the parent, and savedStateHandle is not used.
 */
package app.alerts3;

import app.account.AccountStore;
import sim.SimSubscriptionRepository;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

public final class StateViewModel extends SessionViewModel {
    public final SimSubscriptionRepository repository;
    public final MutableLiveData state;
    public final MutableLiveData stateSource;

    public StateViewModel(SavedStateHandle savedStateHandle, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics analytics, SimSubscriptionRepository repository) {
        super(accountStore, settingsRepository, analytics, false, 24);
        this.repository = repository;
        // state and stateSource refer to the same object, so a value set through one is seen
        // through the other.
        MutableLiveData loginState = new MutableLiveData();
        this.state = loginState;
        this.stateSource = loginState;
    }
}
