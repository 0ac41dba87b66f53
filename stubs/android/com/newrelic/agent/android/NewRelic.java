// Stand-in for com.newrelic.agent.android.NewRelic (the New Relic Android agent, not served by any
// registry here). Only the members the app calls; start() does nothing.
package com.newrelic.agent.android;

import android.content.Context;

public final class NewRelic {
    private final String token;

    private NewRelic(String token) {
        this.token = token;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public void start(Context context) {
    }
}
