/*
 * Shows a layout whose TextView is filled from a string resource, with New Relic tracing around
 * onCreate. onStart and onStop report the activity's visibility to ApplicationStateMonitor.
 */
package com.gallevio.firehouse.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import androidx.appcompat.app.AppCompatActivity;

@Instrumented
public final class WebViewPrivacyPolicyActivity extends AppCompatActivity implements TraceFieldInterface {
    @Override
    public final void onCreate(Bundle bundle) {
        TraceMachine.startTracing("WebViewPrivacyPolicyActivity");
        // enterMethod is retried for as long as it throws NoSuchFieldError. The body runs once,
        // after the first call that succeeds, and exitMethod closes the trace.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "WebViewPrivacyPolicyActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            super.onCreate(bundle);
            setContentView(2131493076);
            ((TextView) findViewById(2131296997)).setText(getString(2131952053));
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each start is matched by activityStopped in onStop, so the monitor sees balanced start
        // and stop calls.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
