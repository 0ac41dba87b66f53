/*
 * Shows a list of history rows with pull-to-refresh, an empty-state view and a Compose area, all
 * backed by an AlertSettingsViewModel that is created lazily. onCreateView inflates the layout,
 * checks that every required child exists, builds the binding and wires the list to an adapter
 * over the fragment's own items list. onViewCreated starts a coroutine tied to the view's
 * lifecycle, and attachViewModel observes the view model's liveData for that same lifecycle.
 * updateView refills items and syncs the adapter, empty view and refresh spinner. refresh starts
 * ObserveAlertUnits in the view model's scope. attachViewModel reads getViewLifecycleOwner, so it
 * must run only after onCreateView has returned a view.
 */
package com.gallevio.firehouse.ui.fragments;

import app.history.HistoryItemListener;
import app.history.HomeContent;

import swipe.RefreshListener;

import ui.layout.SwitchLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;

import calendar.ObserverAdapter;
import calendar.StateValueSupplier;

import androidx.fragment.app.FragmentActivity;

import app.ui.navigation.DispatchLambda;

import app.instant.StringUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dispatch.ActionDispatcher;


import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FragmentHomeBinding;
import com.gallevio.firehouse.ui.view.EmptyView;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.handlers.ProfileItemClickListener;
import app.ui.handlers.ActionModeCallback;

import app.ui.adapter.HistoryAdapter;

import app.ui.HiltHomeFragmentBase;
import app.ui.HomeFragmentTask;
import app.ui.HomeFragmentObserverCoroutine;

import java.util.ArrayList;

import app.alerts3.ObserveAlertUnits;
import app.alerts3.AlertSettingsViewModel;
import app.alerts3.SessionViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class HomeFragment extends HiltHomeFragmentBase {
    public FragmentHomeBinding binding;
    public HistoryAdapter adapter;
    /**
     * Final, so the list handed to HistoryAdapter in onCreateView is the same instance that
     * updateView clears and refills.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Resolved on the first getViewModel call; later calls return the cached instance.
     */
    public final ViewModelLazy viewModel;

    public HomeFragment() {
        final HomeFragmentTask task = new HomeFragmentTask(this, 2);
        // LazyThreadSafetyMode.NONE does no locking, so this owner must be first read from a
        // single thread, normally the main thread.
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(task, 11));

        // The three producers follow ViewModelLazy's order: view model store, factory, then
        // creation extras. Each of them is given lazyOwner.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlertSettingsViewModel.class),
                new StateValueSupplier(lazyOwner, 5),
                new SwitchLambda(16, this, lazyOwner),
                new StateValueSupplier(lazyOwner, 6));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root itself.
        View view = this.getLayoutInflater().inflate(2131492939, null, false);
        // Tracks the id of the view looked up last, for the error message
        int missingId = 2131296438;
        // Each lookup runs only if the one before it succeeded. For example, if the compose view
        // is found but the empty view is not, missingId still holds the empty view's id when the
        // throw at the end runs.
        ComposeView composeView = (ComposeView)StringUtils.findChildViewById(view, 2131296438);
        if (composeView != null) {
            missingId = 2131296506;
            EmptyView emptyView = (EmptyView)StringUtils.findChildViewById(view, 2131296506);
            if (emptyView != null) {
                missingId = 2131296642;
                // The loader view is only checked for presence; it is not stored in the binding.
                LoaderView loaderView = (LoaderView)StringUtils.findChildViewById(view, 2131296642);
                if (loaderView != null) {
                    missingId = 2131296897;
                    // The list view is configured directly below and is not kept in the binding.
                    ListView listView = (ListView)StringUtils.findChildViewById(view, 2131296897);
                    if (listView != null) {
                        missingId = 2131296900;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)StringUtils.findChildViewById(view, 2131296900);
                        if (swipeRefresh != null) {
                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root type throws ClassCastException.
                            RelativeLayout root = (RelativeLayout)view;
                            FragmentHomeBinding newBinding = new FragmentHomeBinding();
                            newBinding.root = root;
                            newBinding.composeView = composeView;
                            newBinding.emptyView = emptyView;
                            newBinding.swipeRefresh = swipeRefresh;
                            this.binding = newBinding;
                            // A long press starts an action mode, which needs the listener set
                            // on the next line.
                            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
                            listView.setMultiChoiceModeListener(new ActionModeCallback(this, 2));
                            listView.setOnItemClickListener(new ProfileItemClickListener(this, 3));
                            Context context = this.requireContext();
                            ArrayList items = this.items;
                            HistoryItemListener itemListener = new HistoryItemListener(this, 4);
                            // The adapter is stored in the field before it is attached, so
                            // updateView can later reach it to signal changes.
                            listView.setAdapter(this.adapter = new HistoryAdapter(context, items, itemListener));
                            FragmentHomeBinding currentBinding = this.binding;
                            // binding was assigned a few lines up, so this check passes; if it
                            // failed, the Kotlin helper would throw an exception naming "binding".
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                RefreshListener refreshListener = new RefreshListener(this, 18);
                                currentBinding.swipeRefresh.setOnRefreshListener(refreshListener);
                                currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    HomeContent content = new HomeContent(this, 16);
                                    // The integer is the key Compose uses to identify this lambda,
                                    // and true makes the lambda tracked for recomposition.
                                    Function2 composable = ComposableLambdaKt.composableLambdaInstance(-1049563375, true, content);
                                    currentBinding.composeView.setContent(composable);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        return currentBinding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed, even if the fragment itself remains.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeFragmentObserverCoroutine(this, null));
    }

    @Override
    public final void attachViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        // The base class attaches the session model first; observation of this fragment's own
        // model is added afterwards.
        super.attachViewModel(baseViewModel);
        MutableLiveData liveData = this.getViewModel().liveData;
        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // detachment fails here.
        FragmentActivity activity = this.requireActivity();
        ActionDispatcher dispatcher = new ActionDispatcher(this, 15);
        // Observed with the view lifecycle owner, so updates arrive only while the view is at
        // least started and stop once it is destroyed.
        liveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(dispatcher, 8));
    }

    public final AlertSettingsViewModel getViewModel() {
        return (AlertSettingsViewModel)this.viewModel.getValue();
    }

    /**
     * Shows the history rows the view model published (ActionDispatcher index 15): the list is
     * replaced, the empty view shows when there is none, and the pull-to-refresh indicator stops.
     */
    public final void updateView(java.util.List list) {
        // Cleared before the null check, so a null list leaves items empty. For example, null
        // leads to an empty list and a visible empty view.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        // adapter and binding are still null before onCreateView, so an early call only updates
        // items.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        FragmentHomeBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.emptyView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
            // Stops the spinner that a swipe started, whether or not any rows arrived.
            currentBinding.swipeRefresh.setRefreshing(false);
        }
    }

    public final void refresh() {
        final AlertSettingsViewModel model = this.getViewModel();
        // Runs in the view model's scope, so the work outlives the view and is cancelled only when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAlertUnits(model, null));
    }
}
