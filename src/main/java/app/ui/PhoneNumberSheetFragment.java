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
import utils.CommonUtils;
import utils.EmailRepository;
import calendar.ObserverAdapter;
import calendar.StateValueSupplier;
import app.ui.navigation.DispatchLambda;
import app.coroutines.CoroutineBuilders;
import ui.layout.SwitchLambda;
import app.dispatch.ActionDispatcher;
import app.alerts3.LoadAlertSmsTask;
import app.alerts3.AlertViewModel2;
import bottomsheet.BaseBottomSheetDialog;
import bottomsheet.BaseBottomSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import core.Lazy;
import core.LazyThreadSafetyMode;

/**
 * Bottom sheet that hosts a ComposeView whose content follows the state of AlertViewModel2.
 */
public final class PhoneNumberSheetFragment extends BaseBottomSheetFragment {
    public EmailRepository binding;
    public final ViewModelLazy viewModelLazy;

    public PhoneNumberSheetFragment() {
        AlertSmsTask alertSmsTask = new AlertSmsTask(this, 0);
        // This lazy is unsynchronized, so it must be read from one thread only.
        Lazy lazy = CommonUtils.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(alertSmsTask, 16));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlertViewModel2.class), new StateValueSupplier(lazy, 11), new SwitchLambda(21, this, lazy), new StateValueSupplier(lazy, 12));
    }

    public final AlertViewModel2 getViewModel() {
        return (AlertViewModel2) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, " + 2132017446);
        }
        // Style and theme must be set here, before onCreateDialog builds the dialog.
        this.dialogStyle = 0;
        this.dialogTheme = 2132017446;
    }

    @Override // bottomsheet.BaseBottomSheetFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated without a parent, so it takes no layout params from container.
        ComposeView composeView = (ComposeView) LayoutInflater.from(requireContext()).inflate(2131492942, (ViewGroup) null, false);
        if (composeView == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new EmailRepository(8, composeView, composeView);
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // even if the fragment lives on.
        getViewModel().stateLiveData.e(getViewLifecycleOwner(), new ObserverAdapter(new ActionDispatcher(this, 19), 11));
        EmailRepository emailRepository = this.binding;
        // binding was assigned just above, so the throw below is not reached from this path.
        if (emailRepository != null) {
            return (ComposeView) emailRepository.root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AlertViewModel2 viewModel = getViewModel();
        // Loading is launched again every time the view is created.
        CoroutineBuilders.launch(androidx.lifecycle.c0_2.j(viewModel), null, 0, new LoadAlertSmsTask(viewModel, null), 3);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        BaseBottomSheetDialog baseBottomSheetDialog = (BaseBottomSheetDialog) onCreateDialog;
        // The behavior is created lazily, and ensureBehavior fills it before it is read.
        if (baseBottomSheetDialog.behavior == null) {
            baseBottomSheetDialog.ensureBehavior();
        }
        BottomSheetBehavior bottomSheetBehavior = baseBottomSheetDialog.behavior;
        bottomSheetBehavior.J = true;
        if (bottomSheetBehavior == null) {
            baseBottomSheetDialog.ensureBehavior();
        }
        baseBottomSheetDialog.behavior.I(3);
        return onCreateDialog;
    }
}
