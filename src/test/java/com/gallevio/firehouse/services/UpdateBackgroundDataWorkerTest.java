package com.gallevio.firehouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The background sync against the stand-in: the licence check (refused, so the login is dropped) and the push tokens. */
@RunWith(RobolectricTestRunner.class)
public class UpdateBackgroundDataWorkerTest extends BackendTest {
    @Test
    public void workerChecksLicenceAndUpdatesTokens() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        AppStart.server.addAccount("chief@example.org", "KEY-1");
        AppStart.storeLogin("chief@example.org", "KEY-1");
        assertEquals(ListenableWorker.Result.success(), run(app));
        String log = AppStart.server.requestLog().toString();
        assertTrue(log, log.contains("checkUserLicence") && log.contains("updateNotificationTokens"));
        assertNull(app.getSharedPreferences("SecureSharedPrefs", 0).getString("user", null));
        // The next run, logged out: the token update answers with an error, which goes to the error handler.
        assertEquals(ListenableWorker.Result.success(), run(app));
    }

    /** One run of the worker as WorkManager does it: startWork runs doWork on the background executor (answers come back on the main thread). */
    private static ListenableWorker.Result run(Context app) throws Exception {
        UpdateBackgroundDataWorker worker = TestWorkerBuilder.from(app, UpdateBackgroundDataWorker.class, Executors.newSingleThreadExecutor()).build();
        java.util.concurrent.Future<ListenableWorker.Result> result = worker.startWork();
        for (int i = 0; i < 100 && !result.isDone(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }
}
