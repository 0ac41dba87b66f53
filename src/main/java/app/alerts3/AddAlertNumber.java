/*
 * Adds one phone number to the alert list in a NumberPickerViewModel and saves it, as a coroutine
 * body run through invoke. The in-memory list in resultLiveData is where duplicates are checked.
 * The number is added only when that list exists and does not already hold the number. In that
 * case it is appended, observers are notified again, and the number is written to the default
 * shared preferences through Utils.saveAlertNumber.
 */
package app.alerts3;

import android.content.SharedPreferences;

import app.util.Utils;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AddAlertNumber extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NumberPickerViewModel viewModel;
    public final String phoneNumber;

    public AddAlertNumber(NumberPickerViewModel viewModel, String phoneNumber, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        // create builds a fresh instance for the same view model and number, and invokeSuspend
        // runs to the end without suspending, so invoke returns Unit once the work is done.
        AddAlertNumber addAlertNumber = (AddAlertNumber) this.create((CoroutineScope) argument, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        addAlertNumber.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NumberPickerViewModel viewModel = this.viewModel;
        List numbers = (List) viewModel.resultLiveData.getValue();
        // A null list drops the add entirely: nothing is appended and nothing is saved to
        // preferences.
        if (numbers != null) {
            String phoneNumber = this.phoneNumber;
            // This is the duplicate guard: adding the same number twice changes nothing on the
            // second call, neither the list nor the stored set.
            if (!numbers.contains(phoneNumber)) {
                MutableLiveData resultLiveData = viewModel.resultLiveData;
                List currentNumbers = (List) resultLiveData.getValue();
                if (currentNumbers != null) {
                    currentNumbers.add(phoneNumber);
                }
                // The list was changed in place, which LiveData cannot detect, so the same
                // reference is set again to make observers see the new entry.
                resultLiveData.setValue(resultLiveData.getValue());
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.getAppContext());
                Intrinsics.checkNotNullExpressionValue(sharedPref, "getDefaultSharedPreferen…yjezdSMS.getAppContext())");
                // The number is saved only after the list update, and only on the non-duplicate
                // path, so storage is written only when the list gained a new entry.
                Utils.saveAlertNumber(sharedPref, phoneNumber);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddAlertNumber(this.viewModel, this.phoneNumber, completion);
    }
}
