package app.alerts;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Points one link column of an alert unit at a new row: binds the id (NULL for null) and the unit
 * id to one of the unit DAO's update statements and runs it in a transaction.
 */
public final class AlertUnitUpdateCallable implements Callable {
    public final RoomDatabase database;
    public final SharedSQLiteStatement updateStatement;
    public final Long linkedId;
    public final long unitId;

    public AlertUnitUpdateCallable(RoomDatabase database, SharedSQLiteStatement updateStatement, Long linkedId, long unitId) {
        this.database = database;
        this.updateStatement = updateStatement;
        this.linkedId = linkedId;
        this.unitId = unitId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = updateStatement.acquire();
        if (linkedId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, linkedId.longValue());
        }
        statement.bindLong(2, unitId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
