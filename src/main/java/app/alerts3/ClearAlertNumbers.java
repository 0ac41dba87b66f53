/*
 * Passes each number in a given list to NumberPickerViewModel.submitNumber, in list order, and
 * then sets the view model's items field to null. Every instance that create makes reuses the list
 * given at construction. The body does not suspend, and invoke returns Unit.
 */
package app.alerts3;

import app.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAlertNumbers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList phoneNumbers;
    public final NumberPickerViewModel viewModel;

    public ClearAlertNumbers(ArrayList phoneNumbers, NumberPickerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.phoneNumbers = phoneNumbers;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        ClearAlertNumbers clearAlertNumbers = (ClearAlertNumbers) this.create((CoroutineScope) argument, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        clearAlertNumbers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An empty list skips the loop but still clears items.
        Iterator iterator = this.phoneNumbers.iterator();
        while (iterator.hasNext()) {
            this.viewModel.submitNumber((String) iterator.next());
        }

        this.viewModel.items = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearAlertNumbers(this.phoneNumbers, this.viewModel, completion);
    }
}
