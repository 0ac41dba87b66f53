package app.alerts3;

import app.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Submits each given number to the view model in list order, then clears its items.
 */
public final class ClearAlertNumbers extends C7.i_2 implements I7.e_2 {
    public final ArrayList phoneNumbers;
    public final NumberPickerViewModel viewModel;

    public ClearAlertNumbers(ArrayList phoneNumbers, NumberPickerViewModel viewModel, A7.d_2 completion) {
        this.phoneNumbers = phoneNumbers;
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        ClearAlertNumbers clearAlertNumbers = (ClearAlertNumbers) this.m((A7.d_2) completion, (T7.x_2) argument);
        w7.p_2 unit = w7.p_2.a;
        clearAlertNumbers.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        // An empty list submits nothing but still clears items.
        Iterator iterator = this.phoneNumbers.iterator();
        while (iterator.hasNext()) {
            this.viewModel.submitNumber((String) iterator.next());
        }

        // Items are set to null only after every number has been submitted.
        this.viewModel.items = null;
        return w7.p_2.a;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        return new ClearAlertNumbers(this.phoneNumbers, this.viewModel, completion);
    }
}
