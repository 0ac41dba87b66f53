// Stand-in for com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation (the New
// Relic Android agent, not served by any registry here): the calls go straight to OkHttp.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Response.Builder body(Response.Builder builder, ResponseBody body) {
        return builder.body(body);
    }
}
