package com.gallevio.firehouse.services.database;

import app.alerts.AlertDao;
import app.alerts.AlertProfileDao;
import app.alerts.AlertSmsDao;
import app.alerts.AlertUnitDao;
import app.alerts.EmailDao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import holders.DatabaseHolder;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AlertDao alertDao();

    public abstract EmailDao emailDao();

    public abstract AlertSmsDao alertSmsDao();

    public abstract AlertUnitDao alertUnitDao();

    public abstract AlertProfileDao alertProfileDao();

    /**
     * Volatile, so an instance written by one thread is visible to readers on others.
     */
    public static volatile AppDatabase instance;
    /**
     * Created once, with argument 20, when the class loads.
     */
    public static final DatabaseHolder cache = new DatabaseHolder();
    /**
     * The companion that builds the database once: AppDatabase.Companion.getInstance().
     */
    public static final DatabaseHolder Companion = cache;

    public static AppDatabase database() {
        return Companion.getInstance();
    }

    /**
     * Opens the database file now (creating or migrating it) instead of on the first query.
     */
    public final void warmUp() {
        getOpenHelper().getWritableDatabase();
    }

    /**
     * Called by the open helper's delegate once the tables are created.
     */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * Called by the open helper's delegate on every open: starts the invalidation tracker that
     * the DAOs' flows listen to.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
