/*
 * Built with a DAO, two nullable coordinates and an SMS row id, call() takes the DAO's shared
 * location statement, binds latitude to parameter 1, longitude to 2 and the id to 3, and runs the
 * update. It returns Unit, so the caller never sees how many rows changed.
 */
package app.alerts;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes the coordinates of one alert SMS (UPDATE AlertSmsEntity SET latitude, longitude) in a
 * transaction. A null coordinate is stored as NULL.
 */
public final class UpdateLocationCallable implements Callable {
    public final AlertSmsDao dao;
    public final Double latitude;
    public final Double longitude;
    public final long smsId;

    public UpdateLocationCallable(AlertSmsDao dao, Double latitude, Double longitude, long smsId) {
        this.dao = dao;
        this.latitude = latitude;
        this.longitude = longitude;
        this.smsId = smsId;
    }

    @Override
    public final Object call() {
        AlertSmsStatement locationStatement = dao.locationStatement;
        SupportSQLiteStatement statement = locationStatement.acquire();
        if (latitude == null) {
            statement.bindNull(1);
        } else {
            statement.bindDouble(1, latitude.doubleValue());
        }
        if (longitude == null) {
            statement.bindNull(2);
        } else {
            statement.bindDouble(2, longitude.doubleValue());
        }
        statement.bindLong(3, smsId);
        // The outer finally returns the statement to the shared statement however the transaction
        // ends, so the next caller can acquire it.
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // This is marked only after the update returns; if executeUpdateDelete throws,
                // endTransaction rolls the write back.
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            locationStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
