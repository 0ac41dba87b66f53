package app.alerts3;

import android.content.SharedPreferences;
import android.util.SparseArray;

import app.util.Utils;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Removes every selected number from shared preferences and from the picker list. Observers are
 * notified once at the end.
 */
public final class RemoveAlertNumbers extends C7.i_2 implements I7.e_2 {
    public final NumberPickerViewModel viewModel;

    public RemoveAlertNumbers(NumberPickerViewModel viewModel, A7.d_2 completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        RemoveAlertNumbers removeAlertNumbers = (RemoveAlertNumbers) this.m((A7.d_2) completion, (T7.x_2) argument);
        w7.p_2 unit = w7.p_2.a;
        removeAlertNumbers.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        // Selected values are copied out first, so the loop below does not read selectedNumbers
        // while it changes state.
        ArrayList selected = new ArrayList<>();
        NumberPickerViewModel viewModel = this.viewModel;
        SparseArray selectedNumbers = viewModel.selectedNumbers;
        for (int index = 0; index < selectedNumbers.size(); ++index) {
            selected.add((String) selectedNumbers.valueAt(index));
        }

        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            String phoneNumber = (String) iterator.next();
            SharedPreferences sharedPref = c2.x_2.a(VyjezdSMS.appContext);
            J7.k_2.e(sharedPref, "getDefaultSharedPreferen…yjezdSMS.getAppContext())");
            J7.k_2.f(phoneNumber, "alertPhoneNumber");
            // A new set is filled from the stored one because the set returned by getStringSet
            // must not be modified in place.
            Set<String> numbers = new LinkedHashSet<>();
            Set<String> storedNumbers = sharedPref.getStringSet("alert_phone_numbers", new LinkedHashSet<>());
            if (storedNumbers != null) {
                numbers.addAll((Collection) storedNumbers);
            }

            if (numbers.contains(phoneNumber)) {
                numbers.remove(phoneNumber);
            }

            // The set is written back once per selected number. A number that was not stored
            // leaves the set unchanged.
            sharedPref.edit().putStringSet("alert_phone_numbers", numbers).apply();
            List currentNumbers = (List) viewModel.resultLiveData.d();
            if (currentNumbers != null) {
                // List.remove drops only the first matching entry.
                currentNumbers.remove(phoneNumber);
            }
        }

        // Observers are notified once after all removals by setting the same changed list again.
        viewModel.resultLiveData.f(viewModel.resultLiveData.d());
        return w7.p_2.a;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        return new RemoveAlertNumbers(this.viewModel, completion);
    }
}
