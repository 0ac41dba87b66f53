package com.gallevio.firehouse.ui.fragments;

import swipe.RefreshListener;

import factory.FactoryProducer;

import runtime.Intrinsics;
import runtime.Reflection;

import holder.SlotHolder;

import lazyinit.LazyFactory;

import observer.ObserverAdapter;

import lifecycleowner.ViewLifecycleOwner;

import viewfinder.ViewFinder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.H_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallevio.firehouse.ui.view.EmptyView;
import com.gallevio.firehouse.ui.view.LoaderView;

import adapters.UserGroupsAdapter;

import base.BaseFragment;
import base.ConfirmClickListener;
import base.DataHandler;
import base.GroupItemAction;

import viewmodels.UserGroupsViewModel;

import helpers.FragmentHelper;

import lazyvalue.LazyMode;
import lazyvalue.LazyValue;

import owner.OwnerProducer;

import store.LazyOwnerAccessor;

import decorations.SpacingDecoration;

import clicks.ClickHandler;

import functions.ConfirmCallback;

import dialogs.DialogBuilder;

import alerts.DialogParams;

import app.ui.handlers.DialogDismissListener;

/**
 * The view model is only created on the first getViewModel() call. Binding and adapter are set in
 * onCreateView, and reading either before that throws.
 */
public final class UserGroupsFragment extends BaseFragment {

    public SlotHolder binding;
    public UserGroupsAdapter adapter;
    public FragmentHelper helper;
    public final SlotHolder viewModel;


    public UserGroupsFragment() {
        super();
        // The producer chain shares one lazy owner value, so every accessor passed to the
        // SlotHolder resolves the same owner.
        OwnerProducer ownerProducer = new OwnerProducer(this, 18);
        LazyValue ownerLazy = LazyFactory.create(LazyMode.NONE, new OwnerProducer(ownerProducer, 19));
        this.viewModel = new SlotHolder(Reflection.getOrCreateKotlinClass(UserGroupsViewModel.class), new LazyOwnerAccessor(ownerLazy, 15), new FactoryProducer(24, this, ownerLazy), new LazyOwnerAccessor(ownerLazy, 16));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and not attached. The returned root becomes the
        // fragment's view.
        View inflate = getLayoutInflater().inflate(2131492897, null, false);
        // i always holds the ID being checked, so the error below names the first required child
        // that is missing.
        int i = 2131296506;
        EmptyView emptyView = (EmptyView) ViewFinder.findChildViewById(inflate, 2131296506);
        if (emptyView != null) {
            i = 2131296535;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(inflate, 2131296535);
            if (floatingActionButton != null) {
                i = 2131296642;
                // The loader view is only checked for presence. It is not kept in the binding.
                if ((LoaderView) ViewFinder.findChildViewById(inflate, 2131296642) != null) {
                    i = 2131296820;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131296820);
                    if (recyclerView != null) {
                        i = 2131296899;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, 2131296899);
                        if (swipeRefreshLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // Slots follow the argument order. first is the root, third the
                            // floating button and fourth the list; later code reads them by those
                            // names.
                            this.binding = new SlotHolder(constraintLayout, emptyView, floatingActionButton, recyclerView, swipeRefreshLayout, 2);
                            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 19));

                            Context context = requireContext();
                            GroupItemAction primaryAction = new GroupItemAction(this, 0);
                            GroupItemAction secondaryAction = new GroupItemAction(this, 1);
                            UserGroupsAdapter groupsAdapter = new UserGroupsAdapter(context, primaryAction, secondaryAction);
                            this.adapter = groupsAdapter;
                            // Stable IDs must be set before the adapter is attached to the
                            // RecyclerView. RecyclerView throws once the adapter has observers.
                            groupsAdapter.setHasStableIds(true);

                            // Called only for its check: it throws IllegalStateException when the
                            // fragment has no context.
                            requireContext();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                            // binding was assigned above in this call, so this null check and the
                            // ones below throw only if the field is cleared in between.
                            SlotHolder binding_2 = this.binding;
                            if (binding_2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) binding_2.fourth).setLayoutManager(linearLayoutManager);
                            SlotHolder binding_3 = this.binding;
                            if (binding_3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) binding_3.fourth).setHasFixedSize(true);
                            SlotHolder binding_4 = this.binding;
                            if (binding_4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            UserGroupsAdapter currentAdapter = this.adapter;
                            if (currentAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            ((RecyclerView) binding_4.fourth).setAdapter(currentAdapter);

                            SpacingDecoration decoration = new SpacingDecoration(20, false, true);
                            SlotHolder binding_5 = this.binding;
                            if (binding_5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) binding_5.fourth).g(decoration);

                            SlotHolder binding_6 = this.binding;
                            if (binding_6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ClickHandler fabClickListener = new ClickHandler(this, 17);
                            ((FloatingActionButton) binding_6.third).setOnClickListener(fabClickListener);

                            SlotHolder binding_7 = this.binding;
                            if (binding_7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding_7.first;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID itself is unknown, and that
        // exception would replace this message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is attached before any observer is registered or any fetch starts.
        super.attachViewModel(getViewModel());
        
        // Both observers are bound to the view's lifecycle owner, not the fragment's. Each new
        // view registers a fresh pair.
        H_2 groupsData = getViewModel().groupsLiveData;
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DataHandler groupsObserver = new DataHandler(this, 0);
        groupsData.e(lifecycleOwner, new ObserverAdapter(7, groupsObserver));
        
        H_2 userData = getViewModel().userLiveData;
        ViewLifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        DataHandler userObserver = new DataHandler(this, 1);
        userData.e(lifecycleOwner2, new ObserverAdapter(7, userObserver));

        // This runs on every view creation, so returning to the fragment fetches the groups again.
        getViewModel().fetchUserGroups();
    }

    /**
     * onConfirm is passed only to the positive button's listener. The negative button never
     * invokes it.
     */
    public final void showConfirmDialog(String message, String title, ConfirmCallback onConfirm) {
        DialogBuilder builder = new DialogBuilder(requireContext());
        ((DialogParams) builder.params).message = message;
        ((DialogParams) builder.params).title = title;
        builder.setPositiveButton(2131952182, new ConfirmClickListener(onConfirm, 1));
        builder.setNegativeButton(2131952016, new DialogDismissListener(5));
        builder.show();
    }

    public final UserGroupsViewModel getViewModel() {
        return (UserGroupsViewModel) viewModel.getValue();
    }

}
