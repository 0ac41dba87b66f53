// Stand-in for com.google.firebase.perf.config.ConfigResolver (Firebase Performance SDK, not served
// by any registry here). Only the members the app calls.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver instance = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return instance;
    }
}
