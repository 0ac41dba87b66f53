/*
 * Base fragment that gets the Firebase Analytics instance for its host activity during onCreate
 * and turns analytics collection on. It also passes view models to the host activity when that
 * host is a BaseActivity. Subclasses read the instance through getFirebaseAnalytics, which works
 * only after onCreate has run.
 */
package app.ui;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.alerts3.SessionViewModel;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.handlers.BaseActivity;

@Instrumented
public class AnalyticsBaseFragment extends Fragment implements TraceFieldInterface {
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Returns the instance stored in onCreate. Before onCreate the field is null, and this throws
     * Kotlin's uninitialized-property exception instead of returning null.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analyticsInstance = this.firebaseAnalytics;
        if (analyticsInstance != null) {
            return analyticsInstance;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * Returns null when the fragment is detached or its activity is not a BaseActivity, so callers
     * must handle null.
     */
    public final BaseActivity getHostListener() {
        Object hostActivity = this.getActivity();
        if (hostActivity instanceof BaseActivity) {
            return (BaseActivity) hostActivity;
        } else {
            return null;
        }
    }

    /**
     * A null view model throws NullPointerException. Otherwise it goes to the host's
     * observeViewModel, and nothing happens when there is no BaseActivity host.
     */
    public void attachViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        BaseActivity listener = this.getHostListener();
        if (listener != null) {
            listener.observeViewModel(baseViewModel);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireActivity());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireActivity())");
        this.firebaseAnalytics = instance;
        FirebaseAnalytics analytics = this.getFirebaseAnalytics();
        Boolean value = Boolean.TRUE;
        // Queue a TRUE flag on the analytics measurement client
        analytics.setAnalyticsCollectionEnabled(value);
    }

    @Override
    public void onStart() {
        boolean flag = true;
        super.onStart();
    }

    @Override
    public void onResume() {
        boolean flag = true;
        super.onResume();
    }
}
