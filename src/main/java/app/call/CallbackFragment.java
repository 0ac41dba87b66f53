/*
 * A fragment that keeps a synchronized map from string keys to LifecycleCallback objects and walks
 * it on each lifecycle event. Each visit only calls getClass on a callback, so a null value stored
 * in the map throws there. onSaveInstanceState stores one empty Bundle per key, and onCreate looks
 * each key up again when a saved state exists. onCreate also runs inside a New Relic trace, which
 * is entered before super.onCreate and exited after the loop.
 */
package app.call;

import android.content.Intent;
import android.os.Bundle;

import app.collection.CompactMap;
import app.host.BaseFragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

@Instrumented
public final class CallbackFragment extends BaseFragment implements LifecycleHost, TraceFieldInterface {
    /**
     * The map starts as an empty CompactMap behind a synchronized wrapper. Its keys double as the
     * names under which each callback's state bundle is saved and read back.
     */
    public final Map callbacks = Collections.synchronizedMap(new CompactMap(0));

    static {
        new WeakHashMap();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Tracing starts before the retry loop below. Only NoSuchFieldError is swallowed there;
        // any other throwable leaves onCreate before super.onCreate runs.
        TraceMachine.startTracing("zzd");
        // retried until the method trace can be entered
        while (true) {
            try {
                TraceMachine.enterMethod(null, "zzd#onCreate", null);
                break;
            } catch (NoSuchFieldError e) {
            }
        }
        super.onCreate(bundle);
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) entry.getValue();
            // The bundle is null on a first creation, so keys are looked up only when the fragment
            // is recreated. The bundle that is returned is discarded.
            if (bundle != null) {
                bundle.getBundle((String) entry.getKey());
            }
            lifecycleCallback.getClass();
        }
        // This call closes the trace entered above. A null callback in the loop throws first and
        // skips it.
        TraceMachine.exitMethod();
    }

    @Override
    public final void onDestroy() {
        // Sets the inherited called flag without calling super. onResume, onStart and onStop do
        // the same.
        this.called = true;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void onResume() {
        this.called = true;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            Bundle bundle2 = new Bundle();
            ((LifecycleCallback) entry.getValue()).getClass();
            // Every key gets a fresh, empty Bundle, so a later onCreate finds an entry under each
            // key saved here.
            bundle.putBundle((String) entry.getKey(), bundle2);
        }
    }

    @Override
    public final void onStart() {
        this.called = true;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void onStop() {
        this.called = true;
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // The superclass dump runs first, then the callbacks are walked in map order.
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            lifecycleCallback.getClass();
        }
    }
}
