// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (Firebase Performance SDK, not
// served by any registry here). Only the members the app calls.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
