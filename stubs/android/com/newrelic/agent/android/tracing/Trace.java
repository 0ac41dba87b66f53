// Stand-in for com.newrelic.agent.android.tracing.Trace (the New Relic Android agent, not served by
// any registry here): the type TraceMachine.enterMethod takes.
package com.newrelic.agent.android.tracing;

public class Trace {
}
