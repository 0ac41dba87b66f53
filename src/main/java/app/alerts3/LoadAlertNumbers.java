package app.alerts3;

import android.content.SharedPreferences;

import app.util.Utils;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.Collection;
import java.util.Set;

/**
 * Loads the saved alert numbers from shared preferences into resultLiveData as a list.
 */
public final class LoadAlertNumbers extends C7.i_2 implements I7.e_2 {
    public final NumberPickerViewModel viewModel;

    public LoadAlertNumbers(NumberPickerViewModel viewModel, A7.d_2 completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        LoadAlertNumbers loadAlertNumbers = (LoadAlertNumbers) this.m((A7.d_2) completion, (T7.x_2) argument);
        w7.p_2 unit = w7.p_2.a;
        loadAlertNumbers.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        SharedPreferences sharedPref = c2.x_2.a(VyjezdSMS.appContext);
        J7.k_2.e(sharedPref, "getDefaultSharedPreferen…yjezdSMS.getAppContext())");
        Set emptyNumbers = x7.v_2.n;
        Set<String> storedNumbers = sharedPref.getStringSet("alert_phone_numbers", emptyNumbers);
        // A missing key and a null result both fall back to the empty set, so resultLiveData
        // always gets a list, possibly empty.
        Set numbers = storedNumbers != null ? storedNumbers : emptyNumbers;

        // Replaces the whole list value rather than merging it with what was shown before.
        this.viewModel.resultLiveData.f(x7.l_2.q0((Collection) numbers));
        return w7.p_2.a;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        return new LoadAlertNumbers(this.viewModel, completion);
    }
}
