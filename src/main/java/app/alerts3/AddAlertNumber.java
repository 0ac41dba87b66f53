package app.alerts3;

import android.content.SharedPreferences;

import app.util.Utils;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.List;

/**
 * Adds one phone number to the picker list and saves it to shared preferences. A number already in
 * the list is skipped.
 */
public final class AddAlertNumber extends C7.i_2 implements I7.e_2 {
    public final NumberPickerViewModel viewModel;
    public final String phoneNumber;

    public AddAlertNumber(NumberPickerViewModel viewModel, String phoneNumber, A7.d_2 completion) {
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        AddAlertNumber addAlertNumber = (AddAlertNumber) this.m((A7.d_2) completion, (T7.x_2) argument);
        w7.p_2 unit = w7.p_2.a;
        addAlertNumber.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        NumberPickerViewModel viewModel = this.viewModel;
        List numbers = (List) viewModel.resultLiveData.d();
        // While the list is still null (not loaded), nothing is added or saved.
        if (numbers != null) {
            String phoneNumber = this.phoneNumber;
            // The duplicate check is exact string equality, so the same number written differently
            // counts as new.
            if (!numbers.contains(phoneNumber)) {
                androidx.lifecycle.H_2 resultLiveData = viewModel.resultLiveData;
                List currentNumbers = (List) resultLiveData.d();
                if (currentNumbers != null) {
                    currentNumbers.add(phoneNumber);
                }
                // The list is changed in place, so the same value is set again to notify
                // observers.
                resultLiveData.f(resultLiveData.d());
                SharedPreferences sharedPref = c2.x_2.a(VyjezdSMS.appContext);
                J7.k_2.e(sharedPref, "getDefaultSharedPreferen…yjezdSMS.getAppContext())");
                // Saved only after the in-memory list has been updated.
                Utils.saveAlertNumber(sharedPref, phoneNumber);
            }
        }

        return w7.p_2.a;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        return new AddAlertNumber(this.viewModel, this.phoneNumber, completion);
    }
}
