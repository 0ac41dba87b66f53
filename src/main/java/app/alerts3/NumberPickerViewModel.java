/*
 * Tracks phone numbers for a picker screen. submitNumber starts an AddAlertNumber coroutine in the
 * view model scope for any non-empty input, and toggleNumber adds a number to the selection map or
 * removes it. Both methods null-check their argument first.
 */
package app.alerts3;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.account.AccountStore;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NumberPickerViewModel extends SessionViewModel {

    public ArrayList items;

    public final MutableLiveData resultLiveData = new MutableLiveData();

    // Selected numbers keyed by their hash code
    public final SparseArray<String> selectedNumbers = new SparseArray<>();

    public NumberPickerViewModel(final SavedStateHandle savedStateHandle, final AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, settingsRepository, firebaseAnalytics, true, false);

        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
    }

    public final void submitNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");

        // Empty input is ignored and no coroutine starts, but a string of spaces still counts as
        // non-empty.
        if (number.length() > 0) {
            // The job runs in the view model scope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAlertNumber(this, number, null));
        }
    }

    public final void toggleNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // If the key is present the number is removed, otherwise it is added; for example,
        // toggling "123" twice leaves the map as it was before.
        if (this.selectedNumbers.indexOfKey(number.hashCode()) >= 0) {
            this.selectedNumbers.remove(number.hashCode());
        } else {
            this.selectedNumbers.put(number.hashCode(), number);
        }

    }

}
