// Stand-in for com.newrelic.agent.android.tracing.TraceMachine (the New Relic Android agent, not
// served by any registry here). Only the members the app calls; nothing is traced.
package com.newrelic.agent.android.tracing;

import java.util.ArrayList;

public final class TraceMachine {
    private TraceMachine() {
    }

    public static void startTracing(String name) {
    }

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
    }

    public static void exitMethod() {
    }
}
