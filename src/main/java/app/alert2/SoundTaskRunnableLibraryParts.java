package app.alert2;

import android.util.Log;

import crashevents.CrashEvent;
import crashreports.EventLogger;
import crashreports.EventPersistence;

// SoundTaskRunnable's default kind, which R8 merged in from Crashlytics' disk worker (a non-fatal
// event persisted): the app posts only kinds 0 and 1, so it was moved out unchanged. Kept out of
// the build.

final class SoundTaskRunnableLibraryParts {
    void run(Object owner, Object service, String message, boolean enabled) {
        switch (0) {
            default:
                // Default kind: owner is an EventLogger, and service is the CrashEvent persisted
                // with message and enabled.
                EventLogger crashlytics = (EventLogger) owner;
                // getClass() serves as a null check on the logger.
                crashlytics.getClass();
                // Logs at debug level only when the tag is loggable at level 3 (Log.DEBUG).
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((EventPersistence) crashlytics.persistence).persistEvent((CrashEvent) service, message, enabled);
                return;
        }
    }
}
