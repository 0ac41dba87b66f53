// Stand-in for com.newrelic.agent.android.background.ApplicationStateMonitor (the New Relic Android
// agent, not served by any registry here). Only the members the app calls; it does nothing.
package com.newrelic.agent.android.background;

public class ApplicationStateMonitor {
    private static final ApplicationStateMonitor instance = new ApplicationStateMonitor();

    public static ApplicationStateMonitor getInstance() {
        return instance;
    }

    public void activityStarted() {
    }

    public void activityStopped() {
    }
}
