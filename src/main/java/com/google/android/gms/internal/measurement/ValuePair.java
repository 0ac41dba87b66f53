package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * A pair of values of the app, told apart by index (its own class only by the shrinker's merge).
 * Index 11 (AppModule.createAnswerPreferences): the account's settings store, o the default
 * preferences and p the preferences of the answer SMS numbers. Index 8 (EmptyView): the view
 * binding, o the description and p the title text view.
 */
public final class ValuePair {
    public final int index;
    public final Object o;
    public final Object p;
    public final boolean flag;

    public ValuePair(int index, Object o, Object p, boolean flag) {
        this.index = index;
        this.o = o;
        this.p = p;
        this.flag = flag;
    }

    /**
     * Forgets the settings that belong to the logged-in account (its answer SMS numbers): called
     * when the account logs out or another account's login is stored.
     */
    public final void K() {
        ((SharedPreferences) this.p).edit().clear().apply();
    }

    /**
     * Index 11: whether the alert text is read aloud with the alarm ("read_sms" in the default
     * preferences o).
     */
    public final boolean G() {
        return ((SharedPreferences) this.o).getBoolean("read_sms", false);
    }

    /**
     * The same setting under its other name (the pushed alert's caller reads it so).
     */
    public final boolean isRingerEnabled() {
        return G();
    }

    /**
     * Reads the account's settings (the answer SMS numbers, keyed by number).
     */
    public final Map loadSettings() {
        return ((SharedPreferences) this.p).getAll();
    }
}
