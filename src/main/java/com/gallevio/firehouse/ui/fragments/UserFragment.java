package com.gallevio.firehouse.ui.fragments;

import ui.layout.SwitchLambda;
import ui.layout.UserBinding;

import appbar.TitleBar;

import progress.ProgressIndicator;

import jvmutil.Intrinsics;
import jvmutil.Reflection;

import viewmodels.ViewModelLazy;

import common.LazyKt;
import common.AlertStore;

import fragmentbase.ViewLifecycleHolder;

import app.email.UpdateApp;

import app.ui.navigation.DispatchLambda;

import app.instant.StringUtils;

import app.coroutines.CoroutineBuilders;

import calendar.StateValueSupplier;

import checklist.ObserverCallback;

import prefs.PreferenceStore;

import lazyutil.Lazy;
import lazyutil.LazyDialog;
import lazyutil.LazyThreadSafetyMode;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.H_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.adapter.UserAdapter;

import app.ui.UserClickListener;
import app.ui.DialogConfirmListener;
import app.ui.UserResponseHandler;
import app.ui.UserDialogAction;
import app.ui.UserFragmentBase;

import app.ui.handlers.DialogDismissListener;

import compatui.AppCompatActivity;
import compatui.AlertDialog;
import compatui.AlertParams;

import functions.AddressTokens;

import decoration.DividerItemDecoration;

import compat.ContextCompat;

import app.alerts3.UserLoadJob;
import app.alerts3.LoginViewModel;

import imagerequest.GlideRequest;

import imagetransform.ImageScale;
import imagetransform.ImageTransformation;

import alertbuilder.MaterialAlertDialogBuilder;

/**
 * User screen with two buttons, an avatar, a list and text fields, driven by LoginViewModel. It
 * also holds a download progress dialog.
 */
public final class UserFragment extends UserFragmentBase {
    public UserBinding binding;
    public UserAdapter adapter;
    /**
     * Built by UserDialogAction on the first getProgressDownloadDialog() call, then reused.
     */
    public final LazyDialog progressDownloadDialog = LazyKt.lazy(
            new UserDialogAction(this, 1));
    public final ViewModelLazy viewModel;

    public UserFragment() {
        final UserDialogAction action = new UserDialogAction(this, 2);
        // NONE mode does no locking, so first access must come from a single thread.
        final Lazy lazyOwner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new DispatchLambda(action, 17));

        // The view model is not created here but on the first getViewModel() call.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new StateValueSupplier(lazyOwner, 13),
                new SwitchLambda(23, this, lazyOwner),
                new StateValueSupplier(lazyOwner, 14));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Without a compat activity or a support action bar, the title is left unchanged.
        AppCompatActivity act = this.getCompatActivity();
        TitleBar ab = act != null ? act.getSupportActionBar() : null;
        if (ab != null) {
            ab.setTitle(this.getString(2131952172));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // parent is ignored; the view is inflated unattached and returned as the root.
        View v = this.getLayoutInflater().inflate(2131492945, null, false);

        // Tracks the id of the view looked up last, for the error message
        int missingId = 2131296394;
        MaterialButton btn1 = (MaterialButton) StringUtils.findChildViewById(v, 2131296394);
        if (btn1 != null) {
            missingId = 2131296400;
            MaterialButton btn2 = (MaterialButton) StringUtils.findChildViewById(v, 2131296400);
            if (btn2 != null) {
                missingId = 2131296454;
                // The coordinator layout, the loader and one text view are only checked for
                // presence and are not kept in the binding. Removing them from the layout still
                // makes this method throw.
                if ((CoordinatorLayout) StringUtils.findChildViewById(v, 2131296454) != null) {
                    missingId = 2131296642;
                    if ((LoaderView) StringUtils.findChildViewById(v, 2131296642) != null) {
                        missingId = 2131296645;
                        AppCompatImageView avatar = (AppCompatImageView) StringUtils.findChildViewById(v, 2131296645);
                        if (avatar != null) {
                            missingId = 2131296823;
                            RecyclerView rv = (RecyclerView) StringUtils.findChildViewById(v, 2131296823);
                            if (rv != null) {
                                missingId = 2131296973;
                                if ((AppCompatTextView) StringUtils.findChildViewById(v, 2131296973) != null) {
                                    missingId = 2131296976;
                                    AppCompatTextView t2 = (AppCompatTextView) StringUtils.findChildViewById(v, 2131296976);
                                    if (t2 != null) {
                                        missingId = 2131296979;
                                        AppCompatTextView t3 = (AppCompatTextView) StringUtils.findChildViewById(v, 2131296979);
                                        if (t3 != null) {
                                            missingId = 2131296988;
                                            AppCompatTextView t4 = (AppCompatTextView) StringUtils.findChildViewById(v, 2131296988);
                                            if (t4 != null) {
                                                missingId = 2131296994;
                                                AppCompatTextView t5 = (AppCompatTextView) StringUtils.findChildViewById(v, 2131296994);
                                                if (t5 != null) {
                                                    FrameLayout root = (FrameLayout) v;
                                                    // binding keeps the root, both buttons, the avatar,
                                                    // the list and four text views, and every later read
                                                    // goes through it.
                                                    this.binding = new UserBinding(root, btn1, btn2, avatar, rv, t2, t3, t4, t5);
                                                    btn1.setOnClickListener(new UserClickListener(this, 0));
                                                    UserBinding b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    UserClickListener secondListener = new UserClickListener(this, 1);
                                                    ((MaterialButton) b.secondaryButton).setOnClickListener(secondListener);

                                                    Context ctx = this.requireContext();
                                                    UserResponseHandler itemHandler = new UserResponseHandler(this, 5);
                                                    UserAdapter adapter = new UserAdapter(ctx, itemHandler);
                                                    this.adapter = adapter;
                                                    // This must be set before the adapter is attached
                                                    // below, because RecyclerView rejects the change
                                                    // once the adapter has observers. getItemId() must
                                                    // then return a unique id for each item.
                                                    adapter.setHasStableIds(true);
                                                    // Fails early when the fragment is not attached
                                                    this.requireContext();

                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(1);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) b.recyclerView).setLayoutManager(layoutManager);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) b.recyclerView).setHasFixedSize(true);

                                                    DividerItemDecoration decoration =
                                                            new DividerItemDecoration(this.requireContext(), layoutManager.p);
                                                    int dividerColor = ContextCompat.getColor(this.requireContext(), 2131100451);
                                                    decoration.divider = new ColorDrawable(dividerColor);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) b.recyclerView).addItemDecoration(decoration);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    UserAdapter ua = this.adapter;
                                                    if (ua == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) b.recyclerView).setAdapter(ua);

                                                    // Load the avatar image
                                                    GlideRequest request = b_2.c(this.getContext()).d(this).m(2131230900);
                                                    ImageScale scale = ImageScale.DEFAULT;
                                                    h_2 requestBuilder = (h_2) ((h_2) request.apply(new ImageTransformation())).h();

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The request targets the avatar held by binding, so
                                                    // it must run after binding is set.
                                                    requestBuilder.u((AppCompatImageView) b.avatar);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    return (FrameLayout) b.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names that first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoginViewModel vm = this.getViewModel();
        CoroutineBuilders.launch(c0_2.j(vm), null, 0, new UserLoadJob(vm, null), 3);

        // Reads the view model again through the same lazy.
        vm = this.getViewModel();

        AlertStore repo = vm.repository;
        // UpdateApp pairs the latest version name read from the preference store with the
        // repository's isUpdateAvailable() answer.
        String latestVersionName = ((PreferenceStore) repo.preferenceStore).getString("latest_app_version_name");
        vm.errorState.f(new UpdateApp(
                latestVersionName,
                repo.isUpdateAvailable()
        ));

        super.attachViewModel(this.getViewModel());

        // All five observers use the view lifecycle owner. Each UserResponseHandler gets its own
        // second argument: 0 to 4 here and 5 for the adapter.
        H_2 liveData = this.getViewModel().loginState;
        ViewLifecycleHolder owner = this.getViewLifecycleOwner();
        UserResponseHandler handler = new UserResponseHandler(this, 0);
        liveData.e(owner, new ObserverCallback(6, handler));

        liveData = this.getViewModel().errorState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 1);
        liveData.e(owner, new ObserverCallback(6, handler));

        liveData = this.getViewModel().messageState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 2);
        liveData.e(owner, new ObserverCallback(6, handler));

        liveData = this.getViewModel().loadingState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 3);
        liveData.e(owner, new ObserverCallback(6, handler));

        liveData = this.getViewModel().profileState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 4);
        liveData.e(owner, new ObserverCallback(6, handler));
    }

    /**
     * The positive button hands callbacks to DialogConfirmListener. The negative button gets only
     * a DialogDismissListener and runs nothing from callbacks.
     */
    public final void showConfirmDialog(AddressTokens callbacks) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        builder.setTitle(2131951896);
        AlertParams params = (AlertParams) builder.params;
        // Context.getText keeps any styling in the string resource, which a plain String would
        // drop.
        params.message = params.context.getText(2131951895);
        builder.setPositiveButton(2131952182, new DialogConfirmListener(callbacks, 0));
        builder.setNegativeButton(2131952016, new DialogDismissListener(3));
        builder.show();
    }

    /**
     * The first call builds the dialog, and later calls return the same one.
     */
    public final AlertDialog getProgressDownloadDialog() {
        Object dialog = this.progressDownloadDialog.getValue();
        Intrinsics.checkNotNullExpressionValue(dialog, "<get-progressDownloadDialog>(...)");
        return (AlertDialog) dialog;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Calling this builds the dialog if it doesn't exist yet. Both views are looked up on every
     * call, and a missing one is skipped. For example, 42 sets the bar to 42, determinate, and the
     * text to "42 %". 0 or a negative value makes the bar indeterminate and leaves the text as it
     * was.
     */
    public final void updateProgress(int percentProgress) {
        ProgressIndicator indicator = (LinearProgressIndicator)
                this.getProgressDownloadDialog().findViewById(2131296795);
        TextView percentText = (AppCompatTextView)
                this.getProgressDownloadDialog().findViewById(2131296796);
        if (indicator != null) {
            indicator.setProgress(percentProgress);
        }

        if (indicator != null) {
            indicator.setIndeterminate(percentProgress <= 0);
        }

        if (percentProgress > 0 && percentText != null) {
            percentText.setText(percentProgress + " %");
        }
    }
}
