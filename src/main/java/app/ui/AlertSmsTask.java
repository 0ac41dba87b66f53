/*
 * Runs one of two zero-argument actions for a PhoneNumberSheetFragment. Mode 0 returns the
 * fragment's activity. Any other mode logs an alert_sms analytics event and finds the first
 * selected location suggestion in the view model. If one exists, it launches a SyncUnitTask for
 * that suggestion in the view model's scope and posts an ActionOpenNavigation event for its
 * location. The event is posted right after the launch, without waiting for the sync to finish.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import app.alerts3.AlertViewModel2;
import app.alerts3.SyncUnitTask;
import app.email.UiEvent;
import app.presentation.ActionOpenNavigation;
import app.presentation.LocationItem;
import app.presentation.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlertSmsTask extends Lambda implements Function0 {
    public final int mode;
    public final PhoneNumberSheetFragment fragment;

    public AlertSmsTask(PhoneNumberSheetFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.fragment.requireActivity();
            default:
                AlertViewModel2 vm = this.fragment.getViewModel();
                vm.getFirebaseAnalytics().logEvent("alert_sms", null);
                // A null suggestions list is handled the same way as a list with nothing selected.
                List items = vm.suggestions;
                LocationItem value;
                // Picks the first selected suggestion.
                if (items != null) {
                    // The inner loop skips unselected items; running out of items leaves element
                    // null, so value becomes null.
                    Iterator iterator = ((Iterable)items).iterator();

                    while(true) {
                        Object element;
                        do {
                            if (!iterator.hasNext()) {
                                element = null;
                                break;
                            }
                            element = iterator.next();
                        } while(!((LocationItem)element).selected);

                        value = (LocationItem)element;
                        break;
                    }
                } else {
                    value = null;
                }

                LocationItem data = value;
                // With no list or no selected item, only the analytics event happens and Unit is
                // returned.
                if (value != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncUnitTask(vm, data, null));
                    UiEvent event = new UiEvent(new NavigationEvent(data.location));
                    vm.actionEvents.postValue(new ActionOpenNavigation(event));
                }

                return Unit.INSTANCE;
        }
    }
}
