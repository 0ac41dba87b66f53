/*
 * Bottom-sheet dialog that hosts a Compose view backed by an AlertViewModel2. The view model is
 * resolved through ViewModelLazy from a lazily evaluated value wrapped around AlertSmsTask. Its
 * stateLiveData is observed for the view's lifetime and passed to an ActionDispatcher. Once the
 * view exists, a LoadAlertSmsTask coroutine is started in the view model's scope. The dialog opens
 * fully expanded, with the collapsed state skipped.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import calendar.ObserverAdapter;
import calendar.StateValueSupplier;
import app.ui.navigation.DispatchLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.layout.SwitchLambda;
import app.dispatch.ActionDispatcher;
import app.alerts3.LoadAlertSmsTask;
import app.alerts3.AlertViewModel2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class PhoneNumberSheetFragment extends BottomSheetDialogFragment {
    public ComposeView binding;
    /**
     * Built in the constructor but resolved on first getValue, so the view model is not created
     * until it is first used.
     */
    public final ViewModelLazy viewModelLazy;

    public PhoneNumberSheetFragment() {
        AlertSmsTask alertSmsTask = new AlertSmsTask(this, 0);
        // LazyThreadSafetyMode.NONE does no locking, so this value must not be first read from two
        // threads at once.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(alertSmsTask, 16));
        // ViewModelLazy takes the class and then three producers, for the store, the factory and
        // the creation extras. All three are built from the same lazy value.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlertViewModel2.class), new StateValueSupplier(lazy, 11), new SwitchLambda(21, this, lazy), new StateValueSupplier(lazy, 12));
    }

    public final AlertViewModel2 getViewModel() {
        // The first call creates or fetches the view model; later calls return the same instance.
        return (AlertViewModel2) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Log level 2 is VERBOSE, so the message appears only when FragmentManager logging is
        // enabled at that level.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, " + 2132017446);
        }
        // Normal style with the given theme resource. It is set in onCreate so it takes effect
        // before the dialog is created.
        setStyle(STYLE_NORMAL,
                2132017446);
    }

    @Override // bottomsheet.BaseBottomSheetFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so the root of the layout resource is a standalone ComposeView.
        ComposeView composeView = (ComposeView) LayoutInflater.from(requireContext()).inflate(2131492942, (ViewGroup) null, false);
        if (composeView == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = composeView;
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // onCreateView adds a new observer for the new view.
        getViewModel().stateLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(new ActionDispatcher(this, 19), 11));
        ComposeView emailRepository = this.binding;
        if (emailRepository != null) {
            return emailRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AlertViewModel2 viewModel = getViewModel();
        // Runs in viewModelScope, so it is cancelled when the view model is cleared rather than
        // when the view is destroyed. Each onViewCreated starts another load.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAlertSmsTask(viewModel, null));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // The cast relies on BottomSheetDialogFragment returning a BottomSheetDialog from
        // onCreateDialog.
        BottomSheetDialog baseBottomSheetDialog = (BottomSheetDialog) onCreateDialog;
        if (baseBottomSheetDialog.getBehavior() == null) {
            baseBottomSheetDialog.getBehavior();
        }
        BottomSheetBehavior bottomSheetBehavior = baseBottomSheetDialog.getBehavior();
        // With skipCollapsed set, hiding the sheet does not stop at the collapsed height.
        bottomSheetBehavior.setSkipCollapsed(true);
        if (bottomSheetBehavior == null) {
            baseBottomSheetDialog.getBehavior();
        }
        // State 3 is STATE_EXPANDED, so the sheet opens at full height.
        baseBottomSheetDialog.getBehavior().setState(3);
        return onCreateDialog;
    }
}
