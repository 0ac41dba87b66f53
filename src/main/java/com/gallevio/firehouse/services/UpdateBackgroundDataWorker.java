/*
 * Background job run by WorkManager: doWork, on the worker's thread, runs
 * UpdateBackgroundDataAction.runBlocking with the worker itself as the coroutine scope and then
 * reports success. The constructor resolves an AccountStore and the default SharedPreferences from
 * the Hilt entry point before any work starts, so the action can read them as fields. onStopped
 * cancels the shared job, which cancels the coroutines started in this scope.
 */
package com.gallevio.firehouse.services;

import app.account.AccountStore;

import app.device.AppModule;

import app.boot.BootEntry;

import dagger.hilt.EntryPoints;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import tasks.UpdateBackgroundDataAction;


import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


public final class UpdateBackgroundDataWorker extends Worker implements CoroutineScope {
    public final AccountStore accountStore;
    public final SharedPreferences preferences;
    public final CompletableJob job;

    public UpdateBackgroundDataWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        // Each field looks up the entry point separately; the AccountStore is whatever
        // createRemoteConfig() returns.
        this.accountStore = ((AppModule) EntryPoints.get(appContext, BootEntry.class)).createRemoteConfig();
        this.preferences = ((AppModule) EntryPoints.get(appContext, BootEntry.class)).provideDefaultPreferences();
        // One job per worker instance, shared by onStopped() and getCoroutineContext().
        this.job = JobKt.Job(null);
    }

    @Override
    public final void onStopped() {
        this.job.cancel(null);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        UpdateBackgroundDataAction.runBlocking(this);
        // Success is returned whenever runBlocking returns normally; an exception thrown from it
        // leaves doWork without a result.
        return ListenableWorker.Result.success();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context returned here combines this worker's own job with dispatcher Dispatchers.IO.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = this.job;
        return job.plus(dispatcher);
    }
}
