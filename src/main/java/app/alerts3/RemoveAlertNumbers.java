/*
 * Removes every number selected in NumberPickerViewModel.selectedNumbers from both the stored
 * alert_phone_numbers set and the in-memory list in resultLiveData. The selected values are first
 * copied out of the SparseArray. Each one is then removed from a fresh copy of the stored set,
 * which is written back with apply, and from the list. Observers are notified once at the end by
 * setting the list again.
 */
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
import androidx.preference.PreferenceManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveAlertNumbers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NumberPickerViewModel viewModel;

    public RemoveAlertNumbers(NumberPickerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        RemoveAlertNumbers removeAlertNumbers = (RemoveAlertNumbers) this.create((CoroutineScope) argument, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeAlertNumbers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList selected = new ArrayList<>();
        NumberPickerViewModel viewModel = this.viewModel;
        SparseArray selectedNumbers = viewModel.selectedNumbers;
        // valueAt walks positions 0 to size()-1 in ascending key order, so selections at keys 5
        // and 2 give a list holding the value at key 2 first.
        for (int index = 0; index < selectedNumbers.size(); ++index) {
            selected.add((String) selectedNumbers.valueAt(index));
        }

        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            String phoneNumber = (String) iterator.next();
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.getAppContext());
            Intrinsics.checkNotNullExpressionValue(sharedPref, "getDefaultSharedPreferen…yjezdSMS.getAppContext())");
            Intrinsics.checkNotNullParameter(phoneNumber, "alertPhoneNumber");
            // The stored set is copied into a new LinkedHashSet because the set from getStringSet
            // must not be changed in place, and a new instance is then written back.
            Set<String> numbers = new LinkedHashSet<>();
            Set<String> storedNumbers = sharedPref.getStringSet("alert_phone_numbers", new LinkedHashSet<>());
            if (storedNumbers != null) {
                numbers.addAll((Collection) storedNumbers);
            }

            // A number missing from the stored set leaves it unchanged, but the set is still
            // written back and the list removal still runs.
            if (numbers.contains(phoneNumber)) {
                numbers.remove(phoneNumber);
            }

            // apply updates the in-memory preferences at once and writes to disk later, so the
            // next iteration's getStringSet already sees this removal.
            sharedPref.edit().putStringSet("alert_phone_numbers", numbers).apply();
            List currentNumbers = (List) viewModel.resultLiveData.getValue();
            if (currentNumbers != null) {
                // List.remove(Object) drops only the first equal entry.
                currentNumbers.remove(phoneNumber);
            }
        }

        // A single update after the loop notifies observers once, however many numbers were
        // removed. With nothing selected it still fires with the unchanged list.
        viewModel.resultLiveData.setValue(viewModel.resultLiveData.getValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveAlertNumbers(this.viewModel, completion);
    }
}
