package app.ui;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.alerts3.SessionViewModel;
import app.fragment.FragmentBase;
import app.jvm.Intrinsics;
import app.ui.handlers.HostListener;

/**
 * Base fragment that holds the analytics instance and passes view models to the host activity.
 */
@Instrumented
public class AnalyticsBaseFragment extends FragmentBase implements TraceFieldInterface {
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Throws if read before onCreate has assigned the instance.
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
     * Returns null when there is no activity or the activity is not a HostListener.
     */
    public final HostListener getHostListener() {
        Object hostActivity = this.getActivity();
        if (hostActivity instanceof HostListener) {
            return (HostListener) hostActivity;
        } else {
            return null;
        }
    }

    /**
     * A null view model throws. Without a HostListener host the call silently does nothing.
     */
    public void attachViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        HostListener listener = this.getHostListener();
        if (listener != null) {
            listener.setViewModel(baseViewModel);
        }
    }

    @Override
    public final void onCreate() {
        // called records that the lifecycle callback ran; onStart and onResume set it too.
        called = true;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireActivity());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireActivity())");
        this.firebaseAnalytics = instance;
        FirebaseAnalytics analytics = this.getFirebaseAnalytics();
        Boolean value = Boolean.TRUE;
        h0_2 _analyticsInstance = analytics.a_3;
        // Queue a TRUE flag on the analytics measurement client
        _analyticsInstance.e(new i0_2(_analyticsInstance, value, 1));
    }

    @Override
    public void onStart() {
        boolean flag = true;
        called = flag;
    }

    @Override
    public final void onResume() {
        boolean flag = true;
        called = flag;
    }
}
