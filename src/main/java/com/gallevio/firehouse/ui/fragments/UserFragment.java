/*
 * Shows the account screen: two buttons, an avatar, a list of sessions and several text fields,
 * backed by a lazily created LoginViewModel. onCreateView checks every required child view, builds
 * the binding, and sets up the buttons, the session RecyclerView and the round avatar image.
 * onViewCreated then starts UserLoadJob, seeds errorState with an UpdateApp built from remote
 * config, attaches the view model to the base class and observes five LiveData fields, each
 * through a UserResponseHandler with its own index. showConfirmDialog and the lazily built
 * download dialog, whose progress views updateDownloadProgress sets, serve those handlers.
 * onViewCreated reads the view lifecycle owner, so it depends on onCreateView having produced a
 * view.
 */
package com.gallevio.firehouse.ui.fragments;

import ui.layout.SwitchLambda;
import ui.layout.FragmentUserBinding;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.progressindicator.BaseProgressIndicator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import app.data.AlertStore;

import androidx.lifecycle.LifecycleOwner;

import app.email.UpdateApp;

import app.ui.navigation.DispatchLambda;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;

import calendar.StateValueSupplier;

import checklist.ObserverWrapper;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyThreadSafetyMode;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.adapter.SessionAdapter;

import app.ui.UserClickListener;
import app.ui.DialogConfirmListener;
import app.ui.UserResponseHandler;
import app.ui.UserDialogAction;
import app.ui.UserFragmentBase;

import app.ui.handlers.DialogDismissListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import app.alerts3.UserLoadJob;
import app.alerts3.LoginViewModel;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class UserFragment extends UserFragmentBase {
    public FragmentUserBinding binding;
    public SessionAdapter adapter;
    /**
     * Built on the first getProgressDownloadDialog call; Kotlin's default lazy mode synchronizes
     * that first build.
     */
    public final Lazy progressDownloadDialog = LazyKt.lazy(
            new UserDialogAction(this, 1));
    public final ViewModelLazy viewModel;

    public UserFragment() {
        final UserDialogAction action = new UserDialogAction(this, 2);
        // NONE does no locking, so the owner must be first read from one thread.
        final Lazy lazyOwner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new DispatchLambda(action, 17));

        // The three producers follow ViewModelLazy's order: store, factory, then extras. Each is
        // given lazyOwner.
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
        // When the host is missing or has no support action bar, the title is left unchanged.
        AppCompatActivity act = this.getHostListener();
        ActionBar ab = act != null ? act.getSupportActionBar() : null;
        if (ab != null) {
            ab.setTitle(this.getString(2131952172));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment manager attaches the returned root.
        View v = this.getLayoutInflater().inflate(2131492945, null, false);

        // Tracks the id of the view looked up last, for the error message
        int missingId = 2131296394;
        // Lookups run one after another, and missingId holds the id of the first one that returns
        // null. The coordinator, the loader and the first text view are only checked for presence
        // and are not stored.
        MaterialButton btn1 = (MaterialButton) ViewBindings.findChildViewById(v, 2131296394);
        if (btn1 != null) {
            missingId = 2131296400;
            MaterialButton btn2 = (MaterialButton) ViewBindings.findChildViewById(v, 2131296400);
            if (btn2 != null) {
                missingId = 2131296454;
                if ((CoordinatorLayout) ViewBindings.findChildViewById(v, 2131296454) != null) {
                    missingId = 2131296642;
                    if ((LoaderView) ViewBindings.findChildViewById(v, 2131296642) != null) {
                        missingId = 2131296645;
                        AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131296645);
                        if (avatar != null) {
                            missingId = 2131296823;
                            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(v, 2131296823);
                            if (rv != null) {
                                missingId = 2131296973;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(v, 2131296973) != null) {
                                    missingId = 2131296976;
                                    AppCompatTextView t2 = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131296976);
                                    if (t2 != null) {
                                        missingId = 2131296979;
                                        AppCompatTextView t3 = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131296979);
                                        if (t3 != null) {
                                            missingId = 2131296988;
                                            AppCompatTextView t4 = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131296988);
                                            if (t4 != null) {
                                                missingId = 2131296994;
                                                AppCompatTextView t5 = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131296994);
                                                if (t5 != null) {
                                                    FrameLayout root = (FrameLayout) v;
                                                    // The binding is built only after every lookup has
                                                    // succeeded, so all of its views are non-null.
                                                    this.binding = new FragmentUserBinding(root, btn1, btn2, avatar, rv, t2, t3, t4, t5);
                                                    btn1.setOnClickListener(new UserClickListener(this, 0));
                                                    FragmentUserBinding b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    UserClickListener secondListener = new UserClickListener(this, 1);
                                                    b.updateButton.setOnClickListener(secondListener);

                                                    Context ctx = this.requireContext();
                                                    UserResponseHandler itemHandler = new UserResponseHandler(this, 5);
                                                    SessionAdapter adapter = new SessionAdapter(ctx, itemHandler);
                                                    this.adapter = adapter;
                                                    // setHasStableIds must be called before the adapter
                                                    // is attached to the RecyclerView, which happens
                                                    // further down; RecyclerView rejects the change once
                                                    // observers are registered.
                                                    adapter.setHasStableIds(true);
                                                    // Fails early when the fragment is not attached
                                                    this.requireContext();

                                                    // Vertical and not reversed, so the first item sits
                                                    // at the top.
                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    b.recyclerView.setLayoutManager(layoutManager);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Fixed size tells RecyclerView that content changes
                                                    // do not alter its own size, so it can skip
                                                    // requesting a new layout.
                                                    b.recyclerView.setHasFixedSize(true);

                                                    DividerItemDecoration decoration =
                                                            new DividerItemDecoration(this.requireContext(), layoutManager.getOrientation());
                                                    int dividerColor = ContextCompat.getColor(this.requireContext(), 2131100451);
                                                    decoration.setDrawable(new ColorDrawable(dividerColor));

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Decoration, layout manager and fixed size are all
                                                    // set before the adapter is attached below.
                                                    b.recyclerView.addItemDecoration(decoration);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    SessionAdapter ua = this.adapter;
                                                    if (ua == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    b.recyclerView.setAdapter(ua);

                                                    // Load the avatar image
                                                    RequestBuilder request = Glide.with(this).load(2131230900);
                                                    DownsampleStrategy scale = DownsampleStrategy.DEFAULT;
                                                    // Crops the drawable to a circle and turns off
                                                    // Glide's crossfade, so the image appears without
                                                    // animation.
                                                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) request.transform(new CircleCrop())).dontAnimate();

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Glide.with(this) ties the load to this fragment's
                                                    // lifecycle, so it is cancelled when the fragment
                                                    // stops.
                                                    requestBuilder.into(b.avatar);

                                                    b = this.binding;
                                                    if (b == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    return b.root;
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
        // Reached only when a lookup returned null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoginViewModel vm = this.getViewModel();
        // Runs in the view model's scope, so loading continues across view recreation and stops
        // only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserLoadJob(vm, null));

        vm = this.getViewModel();

        AlertStore repo = vm.repository;
        String latestVersionName = repo.remoteConfig.getString("latest_app_version_name");
        // Set before any observer is attached. Because LiveData gives its latest value to an
        // observer when it becomes active, handler 1 below still receives this UpdateApp. setValue
        // requires the main thread.
        vm.errorState.setValue(new UpdateApp(
                latestVersionName,
                repo.isUpdateAvailable()
        ));

        // Attaches after errorState is seeded and before the observers are added.
        super.attachViewModel(this.getViewModel());

        LiveData liveData = this.getViewModel().loginState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        UserResponseHandler handler = new UserResponseHandler(this, 0);
        // Each observer is tied to the view lifecycle and is removed when the view is destroyed;
        // the handler index selects which state it handles, from 0 for loginState to 4 for
        // profileState.
        liveData.observe(owner, new ObserverWrapper(6, handler));

        liveData = this.getViewModel().errorState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 1);
        liveData.observe(owner, new ObserverWrapper(6, handler));

        liveData = this.getViewModel().messageState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 2);
        liveData.observe(owner, new ObserverWrapper(6, handler));

        liveData = this.getViewModel().loadingState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 3);
        liveData.observe(owner, new ObserverWrapper(6, handler));

        liveData = this.getViewModel().profileState;
        owner = this.getViewLifecycleOwner();
        handler = new UserResponseHandler(this, 4);
        liveData.observe(owner, new ObserverWrapper(6, handler));
    }

    /**
     * The positive button wraps callbacks; the negative button gets its own dismiss listener.
     */
    public final void showConfirmDialog(Function0 callbacks) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        builder.setTitle(2131951896);
        builder.setMessage(builder.getContext().getText(2131951895));
        builder.setPositiveButton(2131952182, new DialogConfirmListener(callbacks, 0));
        builder.setNegativeButton(2131952016, new DialogDismissListener(3));
        builder.show();
    }

    public final AlertDialog getProgressDownloadDialog() {
        // The first call runs the initializer; every later call returns the same dialog.
        Object dialog = this.progressDownloadDialog.getValue();
        Intrinsics.checkNotNullExpressionValue(dialog, "<get-progressDownloadDialog>(...)");
        return (AlertDialog) dialog;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    public final void updateDownloadProgress(int percentProgress) {
        // Either view can be null, for instance before the dialog has built its content, so every
        // use below is null-checked.
        BaseProgressIndicator indicator = (LinearProgressIndicator)
                this.getProgressDownloadDialog().findViewById(2131296795);
        TextView percentText = (AppCompatTextView)
                this.getProgressDownloadDialog().findViewById(2131296796);
        if (indicator != null) {
            indicator.setProgress(percentProgress);
        }

        if (indicator != null) {
            // Zero or less switches the bar to indeterminate. For example, 0 gives a moving bar
            // and leaves the text as it was, while 42 gives a bar at 42 and the text "42 %".
            indicator.setIndeterminate(percentProgress <= 0);
        }

        // The percentage text is updated only for positive values, so it keeps its last shown
        // value while progress is unknown.
        if (percentProgress > 0 && percentText != null) {
            percentText.setText(percentProgress + " %");
        }
    }
}
