/*
 * Loads the stored alert phone numbers from the default shared preferences into
 * NumberPickerViewModel.resultLiveData. It reads the alert_phone_numbers string set, falls back to
 * an empty set when the key is absent, and publishes a new mutable list copy. AddAlertNumber and
 * RemoveAlertNumbers later change this list in place and post it again. The body does not suspend,
 * and invoke returns Unit.
 */
package app.alerts3;

import android.content.SharedPreferences;

import app.util.Utils;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.Collection;
import java.util.Set;
import androidx.preference.PreferenceManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAlertNumbers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NumberPickerViewModel viewModel;

    public LoadAlertNumbers(NumberPickerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        LoadAlertNumbers loadAlertNumbers = (LoadAlertNumbers) this.create((CoroutineScope) argument, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadAlertNumbers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.getAppContext());
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getDefaultSharedPreferen…yjezdSMS.getAppContext())");
        Set emptyNumbers = EmptySet.INSTANCE;
        // getStringSet returns the default when the key is missing, and the null check below also
        // covers a null result.
        Set<String> storedNumbers = sharedPref.getStringSet("alert_phone_numbers", emptyNumbers);
        Set numbers = storedNumbers != null ? storedNumbers : emptyNumbers;

        // Copying is needed because the set from getStringSet must not be modified, while
        // AddAlertNumber appends to this list directly. The list order follows the set's iteration
        // order, not the order numbers were added.
        this.viewModel.resultLiveData.setValue(CollectionsKt.toMutableList((Collection) numbers));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAlertNumbers(this.viewModel, completion);
    }
}
