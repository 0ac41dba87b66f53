package app.alerts3;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import J7.k_2;
import T7.y_2;
import app.stores.AccountStore;

public final class NumberPickerViewModel extends SessionViewModel {

    public ArrayList items;

    public final androidx.lifecycle.H_2 resultLiveData = new androidx.lifecycle.H_2();

    // Selected numbers keyed by their hash code
    public final SparseArray<String> selectedNumbers = new SparseArray<>();

    public NumberPickerViewModel(final androidx.lifecycle.a0_2 savedStateHandle, final AccountStore accountStore, K1_2 analyticsStore, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, analyticsStore, firebaseAnalytics, false, 24);

        k_2.f(savedStateHandle, "savedStateHandle");
    }

    /**
     * Empty input is ignored; only a non-empty number starts an AddAlertNumber job in this view
     * model's scope.
     */
    public final void submitNumber(String number) {
        k_2.f(number, "number");

        if (number.length() > 0) {
            y_2.u(androidx.lifecycle.c0_2.j(this), null, 0, new AddAlertNumber(this, number, null), 3);
        }
    }

    /**
     * Adds the number if it is absent and removes it if it is present. Entries are matched by
     * hashCode alone, so two strings with the same hash share one slot.
     */
    public final void toggleNumber(String number) {
        k_2.f(number, "number");
        if (this.selectedNumbers.indexOfKey(number.hashCode()) >= 0) {
            this.selectedNumbers.remove(number.hashCode());
        } else {
            this.selectedNumbers.put(number.hashCode(), number);
        }

    }

}
