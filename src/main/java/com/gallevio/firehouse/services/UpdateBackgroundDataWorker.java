package com.gallevio.firehouse.services;

import C2.g;
import C2.n_2;

import store.AccountStore;

import app.device.AppModule;

import entry.AppEntryPoint;

import T7.G_2;
import T7.r0_2;
import T7.x_2;

import tasks.UpdateBackgroundDataAction;

import a8.c_2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import x7.y_2;

public final class UpdateBackgroundDataWorker extends Worker implements x_2 {
    public final AccountStore accountStore;
    public final SharedPreferences preferences;
    public final r0_2 job;

    public UpdateBackgroundDataWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        // Both dependencies are looked up through the entry point, once per worker, when the
        // worker is constructed.
        this.accountStore = ((AppModule) (AppEntryPoint) y_2.x(appContext, AppEntryPoint.class)).createRemoteConfig();
        this.preferences = ((AppModule) (AppEntryPoint) y_2.x(appContext, AppEntryPoint.class)).provideDefaultPreferences();
        // One job per worker instance, shared by b() and k().
        this.job = T7.y_2.c();
    }

    @Override
    public final void b() {
        this.job.c(null);
    }

    @Override
    public final n_2 f() {
        T7.y_2.z(new UpdateBackgroundDataAction(this, null));
        // The same result value is built on every call, whatever the action does.
        return new n_2(g.c);
    }

    @Override
    public final A7.i_2 k() {
        // The context returned here combines this worker's own job with dispatcher G_2.b.
        c_2 dispatcher = G_2.b;
        r0_2 job = this.job;
        return L7.a_2.H(job, dispatcher);
    }
}
