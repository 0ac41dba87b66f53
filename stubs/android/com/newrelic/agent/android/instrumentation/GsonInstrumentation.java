// Stand-in for com.newrelic.agent.android.instrumentation.GsonInstrumentation (the New Relic Android
// agent, not served by any registry here): the calls go straight to Gson.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

import java.io.Reader;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(Gson gson, Reader json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
