/*
 * Three shared Kotlin one-argument callbacks that receive an ApiNetworkError from an API call. The
 * mode fixed at construction decides what invoke does with the error. INSTANCE and
 * defaultReportHandler record it with Firebase Crashlytics. ignoreHandler only checks the argument
 * and drops it. Every mode returns Unit.
 */
package app.alert2;

import com.gallevio.firehouse.network.ApiNetworkError;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiErrorHandler extends Lambda implements Function1 {
    /**
     * Arity 1 tells the Kotlin Lambda base that it takes one argument; the second value picks the
     * switch case in invoke.
     */
    public static final ApiErrorHandler INSTANCE = new ApiErrorHandler(1, 0);
    public static final ApiErrorHandler ignoreHandler = new ApiErrorHandler(1, 1);
    public static final ApiErrorHandler defaultReportHandler = new ApiErrorHandler(1, 2);
    // Modes 0 and 2 report the error, mode 1 ignores it.
    public final int mode;

    public ApiErrorHandler(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ApiNetworkError apiNetworkError = (ApiNetworkError) obj;
                // Throws NullPointerException for a null error before anything is sent to
                // Crashlytics.
                Intrinsics.checkNotNullParameter(apiNetworkError, "it");
                FirebaseCrashlytics.getInstance().recordException(apiNetworkError);
                return Unit.INSTANCE;
            }
            case 1:
                // This case still casts and null-checks, so a null or wrongly typed argument fails
                // even though nothing is reported.
                Intrinsics.checkNotNullParameter((ApiNetworkError) obj, "it");
                return Unit.INSTANCE;
            default: {
                ApiNetworkError apiNetworkError = (ApiNetworkError) obj;
                Intrinsics.checkNotNullParameter(apiNetworkError, "it");
                FirebaseCrashlytics.getInstance().recordException(apiNetworkError);
                return Unit.INSTANCE;
            }
        }
    }
}
