// Stand-in for com.newrelic.agent.android.api.v2.TraceFieldInterface (the New Relic Android agent,
// not served by any registry here). The agent's build plugin adds its method; here it is a marker.
package com.newrelic.agent.android.api.v2;

public interface TraceFieldInterface {
}
