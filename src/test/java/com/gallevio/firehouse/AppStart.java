package com.gallevio.firehouse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.gallevio.firehouse.services.database.AppDatabase;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.BackendServer;

/**
 * The start command (README): starts the app under Robolectric through its manifest's launcher
 * activity, with the backend stand-in running, follows the screens it moves on to and prints the one
 * that comes up. -Dfirehouse.user=EMAIL stores that login first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static BackendServer server;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        server = BackendServer.start(0);
        // The setting itself: AppConfig reads the system property only once per class loader, and
        // Robolectric keeps its class loader from one test class to the next.
        app.device.AppConfig.baseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores a login the way the app keeps it (the secure preferences' "user"), onboarding done. */
    public static void storeLogin(String email, String licenceKey) {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("onboarding_finish", true).commit();
        context.getSharedPreferences("SecureSharedPrefs", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"email\":\"" + email + "\",\"licenceKey\":\"" + licenceKey + "\"}").commit();
    }

    /**
     * A fresh app for a test: no database (AppDatabase.instance is static and survives from test to test;
     * each test has its own files) and onboarding done.
     */
    public static Application freshApp() {
        Application app = ApplicationProvider.getApplicationContext();
        AppDatabase.instance = null;
        app.deleteDatabase("app_database");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_finish", true).commit();
        return app;
    }

    /** A fresh app (freshApp()) whose alert numbers list the given one. */
    public static Application freshApp(String alertNumber) {
        Application app = freshApp();
        app.getSharedPreferences("com.gallevio.firehouse_sms_numbers", Context.MODE_PRIVATE).edit()
                .putString("dispatch", alertNumber).commit();
        return app;
    }

    /**
     * Lets the main looper (and its clock, 100 ms a step) and the app's other threads (sleepMillis a step)
     * run until done, at most the given steps; returns done.
     */
    public static boolean until(BooleanSupplier done, int steps, long sleepMillis) {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return done.getAsBoolean();
    }

    /** Lets the main looper run 3 s of its clock, the app's other threads 20 ms a step of 100 ms. */
    public static void idle() {
        until(() -> false, 30, 20);
    }

    /** Launches the launcher activity and follows each screen it starts; returns the last one. */
    public static Activity launch() {
        Application app = ApplicationProvider.getApplicationContext();
        // WorkManager as its test driver has it (androidx.startup's provider doesn't run here): the work the
        // app enqueues waits for its network until a test runs it, so no sync of an earlier launch, whose
        // licence check the stand-in refuses, logs the stored login out under the screen being checked.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        for (int i = 0; i < 5 && intent != null; i++) {
            try {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // 10 s of the main looper's clock, 2 s of real time for the app's other threads (a loaded machine).
            for (int s = 0; s < 100 && (intent = Shadows.shadowOf(app).getNextStartedActivity()) == null; s++) {
                until(() -> false, 1, 20);
            }
        }
        return activity;
    }

    /** The screen's views that show, one a line, with their ids and texts. */
    static String dump(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? entryName(view) : "";
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(id);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(" \"").append(text.getText()).append('"');
            if (view instanceof EditText && text.getHint() != null) out.append(" hint \"").append(text.getHint()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), depth + 1, out);
        }
    }

    static String entryName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Test
    public void start() {
        String user = System.getProperty("firehouse.user");
        if (user != null) storeLogin(user, System.getProperty("firehouse.licenceKey", "KEY"));
        System.out.println(dump(launch()));
    }
}
