/*
 * Exposes one piece of the activity's view-model wiring as a Kotlin no-argument function, for
 * callers that want a provider instead of a value.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier over the activity: action 0 returns
 * getDefaultViewModelProviderFactory(), 1 getViewModelStore(), and any other value
 * getDefaultViewModelCreationExtras().
 */
public final class IncomingAlertNumberSupplier extends Lambda<Object> implements Function0<Object> {
    public final IncomingAlertPhoneNumbersActivity activity;
    public final int action;

    public IncomingAlertNumberSupplier(IncomingAlertPhoneNumbersActivity incomingAlertPhoneNumbersActivity, int i) {
        // The argument to the Lambda constructor is the function's arity, zero here.
        super(0);
        this.action = i;
        this.activity = incomingAlertPhoneNumbersActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        IncomingAlertPhoneNumbersActivity incomingAlertPhoneNumbersActivity = this.activity;
        switch (i) {
            case 0:
                return incomingAlertPhoneNumbersActivity.getDefaultViewModelProviderFactory();
            case 1:
                return incomingAlertPhoneNumbersActivity.getViewModelStore();
            default:
                return incomingAlertPhoneNumbersActivity.getDefaultViewModelCreationExtras();
        }
    }
}
