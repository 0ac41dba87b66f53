/*
 * Builds the checklist screen: onCreateView inflates the layout, creates a CheckListAdapter over
 * the view model's current checkListData, and observes checkListData and status for as long as the
 * view lives. buildPermissionList recomputes the data in onResume and onActivityResult. onResume
 * also shows at most one indefinite snackbar, checking network, then location, then notifications,
 * and stopping at the first one that is missing. The host BaseActivity comes from getHostListener
 * and may be null, in which case the title and the snackbars are skipped.
 */
package com.gallevio.firehouse.checklist;

import initializers.LazyInitializer;

import ui.layout.SwitchLambda;

import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelLazy;

import store.ChecklistBinding;
import kotlin.LazyKt;

import com.google.android.material.snackbar.Snackbar;

import calendar.StateValueSupplier;

import checklist.CheckListAdapter;
import app.ui.fragment.ComponentFragmentBase;
import checklist.CheckListAction;
import checklist.ObserverWrapper;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevio.firehouse.R;

import app.ui.handlers.ButtonClickListener;
import app.ui.handlers.BaseActivity;

import listeners.ActionClickListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

/**
 * Lists checklists in a RecyclerView. The list is reloaded on every onResume call and after returning
 * from another activity.
 */
public final class ChecklistFragment extends ComponentFragmentBase {
    public CheckListAdapter adapter;
    /**
     * Assigned in onCreateView; each later read checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public ChecklistBinding binding;
    public final ViewModelLazy viewModel;

    public ChecklistFragment() {
        LazyInitializer lazyInitializer = new LazyInitializer(this, 26);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it is not synchronized and must be
        // read first on the main thread.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(lazyInitializer, 27));
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CheckListViewModel.class);
        StateValueSupplier stateValueSupplier = new StateValueSupplier(lazy, 2);
        StateValueSupplier stateValueSupplier2 = new StateValueSupplier(lazy, 3);
        SwitchLambda switchLambda = new SwitchLambda(13, this, lazy);
        // ViewModelLazy delays creating the view model until getViewModel is first called.
        this.viewModel = new ViewModelLazy(orCreateKotlinClass, stateValueSupplier, switchLambda, stateValueSupplier2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every request code and result code, including cancelled results, so any
        // return from a started activity rebuilds the list.
        getViewModel().buildPermissionList(requireContext());
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The title is set only when a host listener exists and has a support action bar;
        // otherwise it is left as it was.
        BaseActivity hostListener = getHostListener();
        ActionBar supportActionBar = hostListener != null ? hostListener.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.nav_checklists));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with a null parent and attachToRoot false; the fragment manager
        // attaches the returned root.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_checklist, (ViewGroup) null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
        // A layout without recycler_view fails at once with the resource name in the message,
        // before any binding is stored.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recycler_view)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new ChecklistBinding(8, constraintLayout, recyclerView, false);
        Context context = requireContext();
        // checkListData may have no value yet before the first load; in that case the adapter
        // starts from an empty list.
        ArrayList arrayList = (ArrayList) getViewModel().checkListData.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        CheckListAdapter checkListAdapter = new CheckListAdapter(context, arrayList, this, 0);
        this.adapter = checkListAdapter;
        checkListAdapter.refresh();
        super.attachViewModel(getViewModel());
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and re-added on the next onCreateView without piling up.
        getViewModel().checkListData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new CheckListAction(this, 0)));
        getViewModel().status.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new CheckListAction(this, 1)));
        ChecklistBinding checklistBinding = this.binding;
        if (checklistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CheckListAdapter checkListAdapter2 = this.adapter;
        if (checkListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ((RecyclerView) checklistBinding.recyclerView).setAdapter(checkListAdapter2);
        ChecklistBinding checklistBinding2 = this.binding;
        if (checklistBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requireContext();
        ((RecyclerView) checklistBinding2.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        ChecklistBinding checklistBinding3 = this.binding;
        if (checklistBinding3 != null) {
            return (ConstraintLayout) checklistBinding3.root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is called before the checks, so the list is rebuilt even when a snackbar is shown
        // and the method returns early.
        getViewModel().buildPermissionList(requireContext());
        // Warns in turn about missing network, location or notification access.
        BaseActivity hostListener = getHostListener();
        boolean hasNetwork = false;
        if (hostListener != null) {
            // With no host, hasNetwork stays false, and the no-network branch then returns without showing
            // anything.
            hasNetwork = checklist.HostChecks.hasNetwork(hostListener);
        }
        // With no network, the warning is shown and the method returns, so location and
        // notifications are not checked until a later onResume.
        if (!hasNetwork) {
            BaseActivity hostListener2 = getHostListener();
            if (hostListener2 != null) {
                View findViewById = hostListener2.getWindow().getDecorView().findViewById(android.R.id.content);
                // The message text is upper-cased using the default locale.
                String string = hostListener2.getString(R.string.no_network).toUpperCase();
                Intrinsics.checkNotNullParameter(findViewById, "view");
                Intrinsics.checkNotNullParameter(string, "text");
                // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its
                // action is pressed.
                Snackbar make = Snackbar.make(findViewById, string, Snackbar.LENGTH_INDEFINITE);
                Context context = make.getContext();
                make.setBackgroundTint(ContextCompat.getColor(context, R.color.colorAccent));
                make.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                // The snackbar is anchored above the host's anchorView; the location snackbar
                // below has no anchor.
                make.setAnchorView(hostListener2.anchorView);
                make.setAction(R.string.label_ok, new ButtonClickListener(hostListener2, 1));
                make.show();
                return;
            }
            return;
        }
        BaseActivity hostListener3 = getHostListener();
        // True when there is no host or location is unavailable; with no host, the branch below
        // shows nothing and returns.
        if ((hostListener3 != null ? checklist.HostChecks.hasLocation(hostListener3) : false) ? false : true) {
            BaseActivity hostListener4 = getHostListener();
            if (hostListener4 != null) {
                View findViewById2 = hostListener4.getWindow().getDecorView().findViewById(android.R.id.content);
                String string2 = hostListener4.getString(R.string.no_location).toUpperCase();
                Intrinsics.checkNotNullParameter(findViewById2, "view");
                Intrinsics.checkNotNullParameter(string2, "text");
                Snackbar make2 = Snackbar.make(findViewById2, string2, Snackbar.LENGTH_INDEFINITE);
                Context context2 = make2.getContext();
                make2.setBackgroundTint(ContextCompat.getColor(context2, R.color.colorAccent));
                make2.setTextColor(ContextCompat.getColor(context2, android.R.color.black));
                // This action is labelled with R.string.enable rather than OK.
                make2.setAction(R.string.enable, new ButtonClickListener(hostListener4, 0));
                make2.show();
                return;
            }
            return;
        }
        BaseActivity hostListener5 = getHostListener();
        // With no host this is false, so control reaches the final block, which also does nothing
        // without a host.
        if (hostListener5 != null ? checklist.HostChecks.hasNotifications(hostListener5) : false) {
            return;
        }
        BaseActivity hostListener6 = getHostListener();
        if (hostListener6 != null) {
            View findViewById3 = hostListener6.getWindow().getDecorView().findViewById(android.R.id.content);
            String string3 = hostListener6.getString(R.string.no_notification).toUpperCase();
            Intrinsics.checkNotNullParameter(findViewById3, "view");
            Intrinsics.checkNotNullParameter(string3, "text");
            Snackbar make3 = Snackbar.make(findViewById3, string3, Snackbar.LENGTH_INDEFINITE);
            Context context3 = make3.getContext();
            make3.setBackgroundTint(ContextCompat.getColor(context3, R.color.colorAccent));
            make3.setTextColor(ContextCompat.getColor(context3, android.R.color.black));
            make3.setAnchorView(hostListener6.anchorView);
            // Unlike the other two snackbars, the action here uses ActionClickListener.
            make3.setAction(R.string.label_ok, new ActionClickListener(hostListener6, 5));
            make3.show();
        }
    }

    /**
     * Each call goes through ViewModelLazy, so the first call creates the view model and later
     * calls return the same instance.
     */
    public final CheckListViewModel getViewModel() {
        return (CheckListViewModel) this.viewModel.getValue();
    }
}
