/*
 * Gives coroutine-based access to stored SMS alert profiles and their groups through Room over one
 * AppDatabase_Impl. The constructor wires that database into a set of adapters and prepared
 * statements kept as fields, and the callables and adapters get the DAO itself so they can reach
 * those fields. Reads build a RoomSQLiteQuery and hand an AlertQueryCallable to CoroutinesRoom.
 * Writes hand a write callable to CoroutinesRoom.execute with inTransaction set to true, so each
 * one runs in its own transaction.
 */
package app.alerts;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AlertProfileDao {
    public final Converters typeConverters = new Converters();
    public final AppDatabase_Impl database;
    public final AlertProfileAdapter profileAdapter;
    public final AlertProfileAdapter secondProfileAdapter;
    public final AlertEntityDeletionAdapter entityAdapter;
    public final AlertEntityDeletionAdapter updateAdapter;
    public final AlertSmsProfileUpdater profileUpdateAdapter;
    public final AlertSmsStatement updateAnswerStatement;
    public final AlertSmsStatement updateLocationStatement;
    public final AlertSmsStatement deleteProfilesStatement;
    public final AlertSmsStatement deleteSmsStatement;

    /**
     * Each adapter and statement is created once here against the same database.
     * SharedSQLiteStatement compiles its SQL on first use and then reuses it, so keeping these as
     * fields avoids compiling again on every call.
     */
    public AlertProfileDao(AppDatabase_Impl database) {
        this.database = database;
        profileAdapter = new AlertProfileAdapter(this, database, 0);
        secondProfileAdapter = new AlertProfileAdapter(this, database, 1);
        entityAdapter = new AlertEntityDeletionAdapter(database, 0);
        updateAdapter = new AlertEntityDeletionAdapter(database, 1);
        profileUpdateAdapter = new AlertSmsProfileUpdater(this, database);
        // The number picks the SQL in AlertSmsStatement.createQuery: 1 updates an SMS answer, 2
        // its coordinates and 4 deletes the profiles of a group, while 3 falls through to the
        // default, which deletes one SMS.
        updateAnswerStatement = new AlertSmsStatement(database, 1);
        updateLocationStatement = new AlertSmsStatement(database, 2);
        deleteProfilesStatement = new AlertSmsStatement(database, 4);
        // Created but not kept
        new AlertSmsStatement(database, 0);
        deleteSmsStatement = new AlertSmsStatement(database, 3);
    }

    public final RoomDatabase getDb() {
        return database;
    }

    /**
     * Every profile by name, again on each change of the profile table.
     */
    public final Flow getAllAlerts() {
        // The 0 is the count of bind arguments, since this query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsProfileEntity ORDER BY profileName ASC", 0);
        // false runs the read outside a transaction. Room calls mode 0 of the callable again
        // whenever AlertSmsProfileEntity is invalidated, and the Flow emits the new list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"AlertSmsProfileEntity"}, new AlertQueryCallable(this, query, 0));
    }

    /**
     * Returns the row id (a Long) of the inserted or replaced profile.
     */
    public final Object insertProfile(AlertSmsProfileEntity profile, Continuation<? super Long> continuation) {
        // true wraps the write in a transaction. The call suspends, and the Continuation receives
        // the result.
        return CoroutinesRoom.execute(database, true, new ProfileWriteCallable(this, profile, 0), continuation);
    }

    public final Object deleteProfile(AlertSmsProfileEntity profile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ProfileWriteCallable(this, profile, 2), continuation);
    }

    public final Object deleteProfilesByGroupId(long groupId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new AlertDeleteCallable(3, groupId, this), continuation);
    }

    /**
     * Returns the row id (a Long) of the inserted or replaced group.
     */
    public final Object insertGroup(AlertSmsProfileGroupEntity group, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new AlertQueryCallable2(7, this, group), continuation);
    }

    /**
     * The first group with this unique name, or null.
     */
    public final Object getGroupByUniqueName(String groupUniqueName, Continuation<? super AlertSmsProfileGroupEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsProfileGroupEntity WHERE groupUniqueName = ? ORDER BY groupId ASC LIMIT 1", 1);
        // In SQL a comparison with NULL is never true, so a null name matches no row, and the
        // result is null.
        if (groupUniqueName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, groupUniqueName);
        }
        // Mode 3 maps at most one group row. The CancellationSignal lets Room cancel the read if
        // the caller's coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), (Callable) new AlertQueryCallable(this, query, 3), continuation);
    }
}
