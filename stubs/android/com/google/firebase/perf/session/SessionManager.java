// Stand-in for com.google.firebase.perf.session.SessionManager (Firebase Performance SDK, not served
// by any registry here). Only the members the app calls.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }
}
