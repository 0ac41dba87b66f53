/*
 * Builds a list screen for GroupsViewModel with pull-to-refresh, an empty view, a floating action
 * button and a RecyclerView backed by GroupAdapter. The constructor only sets up a lazily created
 * ViewModel. onCreateView inflates the layout, checks each required child, fills the binding and
 * wires the listeners and the list. onViewCreated then hands the ViewModel to the base class,
 * observes its two LiveData fields for the view's lifetime and asks it to fetch the groups.
 * showConfirmDialog builds a two-button dialog and hands its callback only to the positive button.
 */
package com.gallevio.firehouse.ui.fragments;

import swipe.RefreshListener;

import ui.layout.SwitchLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.layout.FragmentUserGroupsBinding;
import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;

import checklist.ObserverWrapper;

import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallevio.firehouse.ui.view.EmptyView;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.adapter.GroupAdapter;

import app.ui.UserGroupsFragmentBase;
import app.ui.DialogConfirmListener;
import app.ui.GroupsResponseHandler;
import app.ui.UserGroupMenuAction;

import app.alerts3.GroupsViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.ui.navigation.DispatchLambda;

import calendar.StateValueSupplier;

import decorations.SpacingDecoration;

import app.listeners.ClickDispatcher;

import kotlin.jvm.functions.Function0;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;


import app.ui.handlers.DialogDismissListener;

public final class UserGroupsFragment extends UserGroupsFragmentBase {

    /**
     * Null until onCreateView runs; every read below checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public FragmentUserGroupsBinding binding;
    /**
     * Replaced by a new GroupAdapter each time onCreateView runs, so it always belongs to the
     * latest view.
     */
    public GroupAdapter adapter;
    public BottomSheetDialog helper;
    /**
     * Nothing is created here; the ViewModel is built on the first getValue call and the same
     * instance is returned afterwards.
     */
    public final ViewModelLazy viewModel;


    public UserGroupsFragment() {
        super();
        DispatchLambda ownerProducer = new DispatchLambda(this, 18);
        // LazyThreadSafetyMode.NONE computes the value once with no locking, so the first read
        // must not race another thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 19));
        // ViewModelLazy takes its class, then the store, factory and extras producers by position;
        // all three read from the same ownerLazy.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GroupsViewModel.class), new StateValueSupplier(ownerLazy, 15), new SwitchLambda(24, this, ownerLazy), new StateValueSupplier(ownerLazy, 16));
    }

    /**
     * Inflates without the container and throws if any required child is missing, so a half-built
     * binding is never stored.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(2131492897, null, false);
        // i holds the id being looked up, so the exception below names the first missing child; if
        // the FAB lookup returns null, i already holds the FAB's id.
        int i = 2131296506;
        EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(inflate, 2131296506);
        if (emptyView != null) {
            i = 2131296535;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, 2131296535);
            if (floatingActionButton != null) {
                i = 2131296642;
                // The loader is only checked for presence; the binding keeps no reference to it.
                if ((LoaderView) ViewBindings.findChildViewById(inflate, 2131296642) != null) {
                    i = 2131296820;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296820);
                    if (recyclerView != null) {
                        i = 2131296899;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131296899);
                        if (swipeRefreshLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // Assigned before any of the reads below, so their null checks cannot
                            // fail in this method.
                            this.binding = new FragmentUserGroupsBinding(constraintLayout, emptyView, floatingActionButton, recyclerView, swipeRefreshLayout);
                            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 19));

                            Context context = requireContext();
                            // The two actions differ only by their second argument, and
                            // GroupAdapter takes them in this order.
                            UserGroupMenuAction primaryAction = new UserGroupMenuAction(this, 0);
                            UserGroupMenuAction secondaryAction = new UserGroupMenuAction(this, 1);
                            GroupAdapter groupsAdapter = new GroupAdapter(context, primaryAction, secondaryAction);
                            this.adapter = groupsAdapter;
                            // Stable IDs must be set before the adapter is attached to the
                            // RecyclerView. RecyclerView throws once the adapter has observers.
                            // No stable ids: GroupAdapter's ids are the row positions, and with them
                            // the list throws on the first rows removed (a group left or deleted).
                            groupsAdapter.setHasStableIds(false);

                            requireContext();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            FragmentUserGroupsBinding binding_2 = this.binding;
                            if (binding_2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding_2.recyclerView.setLayoutManager(linearLayoutManager);
                            FragmentUserGroupsBinding binding_3 = this.binding;
                            if (binding_3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Tells the RecyclerView that adapter changes don't alter its own
                            // size, so item updates skip a full layout request.
                            binding_3.recyclerView.setHasFixedSize(true);
                            FragmentUserGroupsBinding binding_4 = this.binding;
                            if (binding_4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            GroupAdapter currentAdapter = this.adapter;
                            if (currentAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            binding_4.recyclerView.setAdapter(currentAdapter);

                            // Added to the new RecyclerView of this run only; earlier views are
                            // not touched.
                            SpacingDecoration decoration = new SpacingDecoration(20, false, true);
                            FragmentUserGroupsBinding binding_5 = this.binding;
                            if (binding_5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding_5.recyclerView.addItemDecoration(decoration);

                            FragmentUserGroupsBinding binding_6 = this.binding;
                            if (binding_6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The listener is set on the FAB of the current binding, so it is set
                            // again whenever the view is recreated.
                            ClickDispatcher fabClickListener = new ClickDispatcher(this, 17);
                            binding_6.fab.setOnClickListener(fabClickListener);

                            FragmentUserGroupsBinding binding_7 = this.binding;
                            if (binding_7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout2 = binding_7.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message uses the resource name of id
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreateView, so the binding and adapter already exist when the observers can
     * fire.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same ViewModel instance is returned by every getViewModel call here, as
        // ViewModelLazy caches it.
        super.attachViewModel(getViewModel());
        
        MutableLiveData groupsData = getViewModel().groupsLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        GroupsResponseHandler groupsObserver = new GroupsResponseHandler(this, 0);
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated; a value already held is delivered once the view
        // is started.
        groupsData.observe(lifecycleOwner, new ObserverWrapper(7, groupsObserver));
        
        MutableLiveData userData = getViewModel().userLiveData;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        GroupsResponseHandler userObserver = new GroupsResponseHandler(this, 1);
        userData.observe(lifecycleOwner2, new ObserverWrapper(7, userObserver));

        // Called after both observers are registered, and again every time the view is created.
        getViewModel().fetchUserGroups();
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached to a context.
     */
    public final void showConfirmDialog(String message, String title, Function0 onConfirm) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setMessage(message);
        builder.setTitle(title);
        // Only the positive button receives onConfirm; the negative button gets a listener without
        // it.
        builder.setPositiveButton(2131952182, new DialogConfirmListener(onConfirm, 1));
        builder.setNegativeButton(2131952016, new DialogDismissListener(5));
        builder.show();
    }

    /**
     * Creates the ViewModel on first use and returns the cached instance on every later call.
     */
    public final GroupsViewModel getViewModel() {
        return (GroupsViewModel) viewModel.getValue();
    }

}
