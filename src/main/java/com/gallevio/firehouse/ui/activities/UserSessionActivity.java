/*
 * Inflates a layout with a LoaderView and a RecyclerView and fails if either one is missing. It
 * wires a SessionAdapter into a vertical list with dividers, then observes the MainViewModel's
 * loading and error LiveData. Finally it launches RequestWithArgsJob with the email and licenceKey
 * intent extras, using empty strings when either is absent. Observers are attached before the
 * request starts, so updates from that request reach the handlers.
 */
package com.gallevio.firehouse.ui.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import checklist.ObserverWrapper;

import app.ui.handlers.UserSessionResultHandler;
import app.ui.handlers.UserSessionValueSupplier;
import app.ui.handlers.ActivityHostBase;

import app.ui.adapter.SessionAdapter;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevio.firehouse.ui.view.LoaderView;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import app.alerts3.RequestWithArgsJob;
import app.alerts3.MainViewModel;
import app.alerts3.SessionViewModel;

public final class UserSessionActivity extends ActivityHostBase {
    public static final int INITIAL_VALUE = 0;
    public SessionAdapter adapter;

    public final ViewModelLazy viewModelLazy;

    public UserSessionActivity() {
        super(12);
        UserSessionValueSupplier factoryProducer = new UserSessionValueSupplier(this, 0);
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new UserSessionValueSupplier(this, 1),
                factoryProducer,
                new UserSessionValueSupplier(this, 2)

        );
    }

    public final MainViewModel viewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492892, null, false);
        // id always holds the resource being looked up, so when a lookup fails, the exception
        // below names that view.
        int id = 2131296642;
        LoaderView loaderView = (LoaderView) ViewBindings.findChildViewById(rootView, 2131296642);
        if (loaderView != null) {
            id = 2131296823;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131296823);
            if (recyclerView != null) {
                FrameLayout rootLayout = (FrameLayout) rootView;

                // initialize adapter
                this.adapter = new SessionAdapter(this, new UserSessionResultHandler(this, 2));;
                // Stable ids let RecyclerView match items across updates, which requires the
                // adapter to return a fixed id for each item.
                adapter.setHasStableIds(true);

                // setup recycler view
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Fixed size tells RecyclerView that adapter changes do not alter its own size, so
                // it can skip a full relayout.
                recyclerView.setHasFixedSize(true);

            // add divider
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, 2131100451)));
            recyclerView.addItemDecoration(dividerItemDecoration);

            SessionAdapter sessionAdapter = adapter;
            if (sessionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            recyclerView.setAdapter(sessionAdapter);
            this.setContentView(rootLayout);

            // The MainViewModel is passed where a SessionViewModel is expected, so it goes through
            // this class's override below.
            observeViewModel(this.viewModel());

            BaseBundle intentExtras = this.getIntent().getExtras();
            // Either extra falls back to an empty string, never null, before it reaches
            // RequestWithArgsJob.
            String licenceKey = "";
            String emailString = intentExtras != null ? intentExtras.getString("email") : null;
            if (emailString == null) {
                emailString = "";
            }

            Bundle extras = this.getIntent().getExtras();
            String licenceString = extras != null ? extras.getString("licenceKey") : null;
            if (licenceString != null) {
                licenceKey = licenceString;
            }

            MainViewModel baseViewModel = this.viewModel();
            // The request runs in the view model's scope, so it is not cancelled when the activity
            // is destroyed and recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(baseViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestWithArgsJob(
                    baseViewModel, emailString, licenceKey, null));
            return;
            }
        }

        // Reached only when one of the two views is missing; getResourceName turns id into the
        // resource's name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        super.observeViewModel(baseViewModel);
        this.viewModel().loadingLiveData.observe(this, new ObserverWrapper(5, new UserSessionResultHandler(this, 0)));
        this.viewModel().errorLiveData.observe(this, new ObserverWrapper(5, new UserSessionResultHandler(this, 1)));
    }
}
