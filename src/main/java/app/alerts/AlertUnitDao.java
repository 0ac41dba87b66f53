package app.alerts;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import records.AlertUnitEntity;

/**
 * The alert unit DAO of AppDatabase (tables AlertUnitEntity and AlertEventPhotoEntity), in
 * generated form. AppDatabase_Impl fills the fields: the unit and photo insert adapters, the
 * delete-by-id adapter and statement, and one update statement per linked id.
 */
public final class AlertUnitDao {
    public Converters converters;
    public AppDatabase_Impl database;
    public AlertEntityInsertionAdapter insertionAdapter;
    public AlertEntityInsertionAdapter eventPhotoAdapter;
    public AlertEntityDeletionAdapter batchInsertionAdapter;
    public AlertSmsStatement deleteStatement;
    public AlertSmsStatement statement;
    public AlertSmsStatement phoneCallStatement;
    public AlertSmsStatement smsStatement;

    public final RoomDatabase getDb() {
        return database;
    }

    /**
     * Returns the new unit's row id (a Long).
     */
    public final Object insertAlertUnit(AlertUnitEntity entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new AlertQueryCallable2(5, this, entity), continuation);
    }

    public final Object updateEmailId(Long emailId, long unitId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new AlertUnitUpdateCallable(database, statement, emailId, unitId), continuation);
    }

    public final Object updatePhoneCallId(Long phoneCallId, long unitId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new AlertUnitUpdateCallable(database, phoneCallStatement, phoneCallId, unitId), continuation);
    }

    public final Object updateSmsId(Long smsId, long unitId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new AlertUnitUpdateCallable(database, smsStatement, smsId, unitId), continuation);
    }
}
