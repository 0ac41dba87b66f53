package com.gallevio.firehouse.ui.activities;

import J7.k_2;
import J7.x_2;

import K0.p_2;

import checklist.ObserverWrapper;

import app.ui.handlers.UserSessionResultHandler;
import app.ui.handlers.UserSessionValueSupplier;
import app.ui.handlers.ActivityHostBase;

import app.ui.adapter.SessionAdapter;

import T3.a_2;

import T7.y_2;

import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevio.firehouse.ui.view.LoaderView;

import j2.s_2;

import k1.i_2;

import app.alerts3.RequestWithArgsJob;
import app.alerts3.MainViewModel;
import app.alerts3.SessionViewModel;

/**
 * Shows sessions loaded for the email and licence key passed in the intent extras.
 */
public final class UserSessionActivity extends ActivityHostBase {
    public static final int FLAG = 0;
    public SessionAdapter adapter;

    public final p_2 viewModelLazy;

    public UserSessionActivity() {
        super(12);
        UserSessionValueSupplier factoryProducer = new UserSessionValueSupplier(this, 0);
        this.viewModelLazy = new p_2(
                x_2.a(MainViewModel.class),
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
        // id always holds the view being looked up, so the exception names the first one that is
        // missing.
        int id = 2131296642;
        LoaderView loaderView = (LoaderView) a_2.m(rootView, 2131296642);
        if (loaderView != null) {
            id = 2131296823;
            RecyclerView recyclerView = (RecyclerView) a_2.m(rootView, 2131296823);
            if (recyclerView != null) {
                FrameLayout rootLayout = (FrameLayout) rootView;

                // initialize adapter
                this.adapter = new SessionAdapter(this, new UserSessionResultHandler(this, 2));;
                adapter.g(true);

                // setup recycler view
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(linearLayoutManager);
                // The fixed-size setting applies to the RecyclerView's own size, not to its item
                // count.
                recyclerView.setHasFixedSize(true);

            // add divider
            s_2 dividerItemDecoration = new s_2(this, linearLayoutManager.p);
            dividerItemDecoration.a = new ColorDrawable(i_2.getColor(this, 2131100451));
            recyclerView.g(dividerItemDecoration);

            SessionAdapter sessionAdapter = adapter;
            // adapter was assigned just above, so this throw is not reached on this path.
            if (sessionAdapter == null) {
                k_2.m("adapter");
                throw null;
            }

            recyclerView.setAdapter(sessionAdapter);
            this.setContentView(rootLayout);

            // Observers are registered before the request job is launched.
            bindViewModel(this.viewModel());

            BaseBundle intentExtras = this.getIntent().getExtras();
            String licenceKey = "";
            // Missing extras or keys become "", so the job never receives null for email or
            // licence key.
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
            // The request is started on every onCreate, including after recreation.
            y_2.u(c0_2.j(baseViewModel), null, 0, new RequestWithArgsJob(
                    baseViewModel, emailString, licenceKey, null), 3);
            return;
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindViewModel(SessionViewModel baseViewModel) {
        k_2.f(baseViewModel, "baseViewModel");
        super.bindViewModel(baseViewModel);
        this.viewModel().loadingLiveData.e(this, new ObserverWrapper(5, new UserSessionResultHandler(this, 0)));
        this.viewModel().errorLiveData.e(this, new ObserverWrapper(5, new UserSessionResultHandler(this, 1)));
    }
}
