package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Logs an analytics event without parameters. A failure of the analytics is reported to the
 * crash reporter and never reaches the caller.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        try {
            analytics.logEvent(name, null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
