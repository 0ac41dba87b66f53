package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * A pair of values of the app, told apart by index (its own class only by the shrinker's merge).
 * Index 11 (AppModule.createAnswerPreferences): the account's settings store, first the default
 * preferences and second the preferences of the answer SMS numbers. Index 8 (EmptyView): the view
 * binding, first the description and second the title text view.
 */
public final class ValuePair {
    public final int index;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ValuePair(int index, Object first, Object second, boolean flag) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Forgets the settings that belong to the logged-in account (its answer SMS numbers): called
     * when the account logs out or another account's login is stored.
     */
    public final void clearAccountSettings() {
        ((SharedPreferences) this.second).edit().clear().apply();
    }

    /**
     * Index 11: whether the alert text is read aloud with the alarm ("read_sms" in the default
     * preferences first).
     */
    public final boolean isReadAloudEnabled() {
        return ((SharedPreferences) this.first).getBoolean("read_sms", false);
    }

    /**
     * The same setting under its other name (the pushed alert's caller reads it so).
     */
    public final boolean isRingerEnabled() {
        return isReadAloudEnabled();
    }

    /**
     * Reads the account's settings (the answer SMS numbers, keyed by number).
     */
    public final Map loadSettings() {
        return ((SharedPreferences) this.second).getAll();
    }
}
