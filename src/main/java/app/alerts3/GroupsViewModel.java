/*
 * A SessionViewModel for group screens with two outputs: groupsLiveData, filled by GroupsMapper,
 * and userLiveData, filled by the HandleBaseResponse handlers after a result of 0. Those handlers
 * then call fetchUserGroups so the group list is reloaded.
 */
package app.alerts3;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.account.AccountStore;

public final class GroupsViewModel extends SessionViewModel {
    public androidx.lifecycle.MutableLiveData groupsLiveData = new androidx.lifecycle.MutableLiveData();
    public androidx.lifecycle.MutableLiveData userLiveData = new androidx.lifecycle.MutableLiveData();

    public GroupsViewModel(AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics analytics, boolean flag, int defaultsMask) {
        super(accountStore, settingsRepository, analytics, flag, defaultsMask);
    }

    public final void fetchUserGroups() {
        // Launching in viewModelScope ties the refresh coroutine to this view model's lifetime,
        // and it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshGroupsCoroutine(this, null));
    }
}
