/*
 * Callbacks on the phone numbers activity, taking one argument and picking their behaviour by
 * action. Action 0 receives a new list of numbers, hands it to the adapter and redraws every row.
 * Action 1 handles a tapped number only while selection mode is active: it refreshes that row and
 * toggles the number in the view model. Any other action enters selection mode if it is not
 * already active, then refreshes and toggles the number the same way. menuHolder is the shared
 * state: non-null means selection mode is on. Every call returns Unit.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;

import app.ui.adapter.PhoneNumberAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncomingNumberCallback extends Lambda implements Function1 {
    public final IncomingAlertPhoneNumbersActivity activity;
    public final int action;

    public IncomingNumberCallback(IncomingAlertPhoneNumbersActivity incomingAlertPhoneNumbersActivity, int i) {
        // Arity one, matching Function1.
        super(1);
        this.action = i;
        this.activity = incomingAlertPhoneNumbersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        IncomingAlertPhoneNumbersActivity incomingAlertPhoneNumbersActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = (List) obj;
                PhoneNumberAdapter phoneNumberAdapter = incomingAlertPhoneNumbersActivity.numberAdapter;
                if (phoneNumberAdapter == null) {
                    // Throws if the activity has not assigned its adapter yet; the following throw
                    // is never reached and only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("numberAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The adapter takes the list object itself, so later changes to that list show up
                // in the adapter.
                phoneNumberAdapter.items = list;
                PhoneNumberAdapter baseAdapter = incomingAlertPhoneNumbersActivity.numberAdapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberAdapter");
                    throw null;
                }
                // Redraws every row, since a whole new list may differ anywhere.
                baseAdapter.notifyDataSetChanged();
                break;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "number");
                // With no selection mode active, a tap on a number is ignored.
                if (incomingAlertPhoneNumbersActivity.menuHolder != null) {
                    List list2 = (List) incomingAlertPhoneNumbersActivity.getViewModel().resultLiveData.getValue();
                    if (list2 != null) {
                        // The number's position is looked up in the view model's current list, so
                        // the row is refreshed before toggleNumber changes the selection.
                        int indexOf = list2.indexOf(str);
                        PhoneNumberAdapter baseAdapter2 = incomingAlertPhoneNumbersActivity.numberAdapter;
                        if (baseAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numberAdapter");
                            throw null;
                        }
                        // Refresh only the toggled row.
                        baseAdapter2.notifyItemRangeChanged(indexOf, 1, null);
                    }
                    incomingAlertPhoneNumbersActivity.getViewModel().toggleNumber(str);
                }
                break;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                // Only a call made while no selection mode is active does anything; once selection
                // mode is active, later calls here are ignored.
                if (incomingAlertPhoneNumbersActivity.menuHolder == null) {
                    // contactPickerListener handles the callbacks of the new action mode, and its
                    // return value is stored to mark selection mode as on.
                    incomingAlertPhoneNumbersActivity.menuHolder = incomingAlertPhoneNumbersActivity.startSupportActionMode(incomingAlertPhoneNumbersActivity.contactPickerListener);
                    List list3 = (List) incomingAlertPhoneNumbersActivity.getViewModel().resultLiveData.getValue();
                    if (list3 != null) {
                        int indexOf2 = list3.indexOf(str2);
                        PhoneNumberAdapter baseAdapter3 = incomingAlertPhoneNumbersActivity.numberAdapter;
                        if (baseAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numberAdapter");
                            throw null;
                        }
                        baseAdapter3.notifyItemRangeChanged(indexOf2, 1, null);
                    }
                    incomingAlertPhoneNumbersActivity.getViewModel().toggleNumber(str2);
                }
                break;
        }
        // Every branch returns Unit because the callback's result carries no value.
        return unit;
    }
}
