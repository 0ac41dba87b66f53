/*
 * Room runs call on its executor, and each call queries the DAO's database and closes the cursor
 * afterwards. Ids 0 to 2 map the first row into an AlertSmsEntity by column name; any other id
 * reads one text value. The statement is returned to Room in the finally block after each run,
 * except for flow query 1, which holds it until finalize.
 */
package app.alerts;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.Converters;

import entities.AlertSmsEntity;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads alert SMS rows; {@code queryId} 0 to 2 return the first row as an AlertSmsEntity or null
 * (1 is the query of a flow, which reruns it on every change, so its statement is released only
 * when the callable is collected), any other id the first column of the first row as a String.
 */
public final class AlertSmsQueryCallable implements Callable {
    public final AlertSmsDao dao;
    public final RoomSQLiteQuery statement;
    public final int queryId;

    public AlertSmsQueryCallable(AlertSmsDao dao, RoomSQLiteQuery statement, int queryId) {
        this.dao = dao;
        this.statement = statement;
        this.queryId = queryId;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Ids 0, 1 and 2 differ only in their SQL, so they share one row mapping.
            switch (this.queryId) {
                case 0:
                case 1:
                case 2: {
                    // The indices are looked up before moveToFirst, so a missing column throws
                    // even when no row matches.
                    int smsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsId");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int subTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
                    int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int otherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "other");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    int technicsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "technics");
                    int bestProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestProfileID");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int plainTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plainText");
                    int senderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderNumber");
                    AlertSmsEntity entity = null;
                    // Only the first row is read and any further rows are ignored; with no rows
                    // the result is null.
                    if (cursor.moveToFirst()) {
                        // datetime is stored as an epoch long; a NULL column becomes a null Date
                        // through the converter.
                        Date datetime = Converters.fromTimestamp(cursor.isNull(datetimeIndex) ? null : Long.valueOf(cursor.getLong(datetimeIndex)));
                        // Each nullable column is checked with isNull first, so a missing latitude
                        // stays null instead of reading as 0.0, and a missing bestProfileID stays
                        // null instead of 0.
                        entity = new AlertSmsEntity(cursor.getLong(smsIdIndex), cursor.getInt(typeIndex),
                                cursor.isNull(subTypeIndex) ? null : cursor.getString(subTypeIndex), datetime,
                                cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex),
                                cursor.isNull(otherIndex) ? null : cursor.getString(otherIndex), cursor.getInt(answerIndex),
                                cursor.isNull(technicsIndex) ? null : cursor.getString(technicsIndex),
                                cursor.isNull(bestProfileIdIndex) ? null : Long.valueOf(cursor.getLong(bestProfileIdIndex)),
                                cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)),
                                cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)),
                                cursor.isNull(plainTextIndex) ? null : cursor.getString(plainTextIndex),
                                cursor.isNull(senderNumberIndex) ? null : cursor.getString(senderNumberIndex));
                    }
                    return entity;
                }
                // This branch serves single-value queries: no row, or NULL in the first column,
                // both give null.
                default: {
                    String value = null;
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getString(0);
                    }
                    return value;
                }
            }
        } finally {
            cursor.close();
            // Every id except 1 runs once, so its statement is released after that run.
            if (this.queryId != 1) {
                this.statement.release();
            }
        }
    }

    @Override
    protected final void finalize() {
        // The flow reruns query 1 on each table change with the same statement, so the statement
        // is released only when the callable is collected.
        if (this.queryId == 1) {
            this.statement.release();
        }
    }
}
