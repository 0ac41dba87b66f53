/*
 * Room runs call on its executor, and each call runs the query on the DAO's database and maps the
 * cursor by column name into photo entities or AlertUnitEntity rows. The queryId picks both the
 * row type and the result shape.
 */
package app.alerts;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.email.AlertEventPhotoEntity;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import records.AlertUnitEntity;

/**
 * Reads alert units and their photos; {@code queryId} 0 to 2 return the first unit row or null, 3
 * every unit row as a list, 4 the photo rows as a list. 1 and 3 are the queries of flows, which
 * rerun them on every change, so their statement is released only when the callable is collected.
 */
public final class AlertPhotosQueryCallable implements Callable {
    public final AlertUnitDao dao;
    public final RoomSQLiteQuery statement;
    public final int queryId;

    public AlertPhotosQueryCallable(AlertUnitDao dao, RoomSQLiteQuery statement, int queryId) {
        this.dao = dao;
        this.statement = statement;
        this.queryId = queryId;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            if (this.queryId == 4) {
                // Indices are looked up by name, so the order of columns in the SELECT does not
                // matter; a missing column throws.
                int alertUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alertUnitId");
                int photoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoPath");
                int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
                ArrayList photos = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // photoPath may be NULL and stays null; photoId is assigned after
                    // construction.
                    AlertEventPhotoEntity photo = new AlertEventPhotoEntity(cursor.getLong(alertUnitIdIndex), cursor.isNull(photoPathIndex) ? null : cursor.getString(photoPathIndex));
                    photo.photoId = cursor.getInt(photoIdIndex);
                    photos.add(photo);
                }
                return photos;
            }
            int unitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitId");
            int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int phoneCallIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneCallId");
            int emailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emailId");
            int smsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsId");
            ArrayList units = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // datetime is stored as an epoch long, and a NULL column is passed to the
                // converter as null.
                Date datetime = Converters.fromTimestamp(cursor.isNull(datetimeIndex) ? null : Long.valueOf(cursor.getLong(datetimeIndex)));
                units.add(new AlertUnitEntity(cursor.getLong(unitIdIndex), datetime,
                        cursor.isNull(phoneCallIdIndex) ? null : Long.valueOf(cursor.getLong(phoneCallIdIndex)),
                        cursor.isNull(emailIdIndex) ? null : Long.valueOf(cursor.getLong(emailIdIndex)),
                        cursor.isNull(smsIdIndex) ? null : Long.valueOf(cursor.getLong(smsIdIndex))));
                // For ids 0 to 2 the first mapped row is returned at once; with three matching
                // rows, only the first is returned.
                if (this.queryId != 3) {
                    return units.get(0);
                }
            }
            // This line is reached for an empty cursor (null for ids 0 to 2, an empty list for 3)
            // or after all rows for id 3.
            return this.queryId == 3 ? units : null;
        } finally {
            cursor.close();
            // One-shot queries 0, 2 and 4 release their statement after each run.
            if (this.queryId != 1 && this.queryId != 3) {
                this.statement.release();
            }
        }
    }

    @Override
    protected final void finalize() {
        // Flow queries 1 and 3 keep their statement across reruns, so it is released only here,
        // when the callable is collected.
        if (this.queryId == 1 || this.queryId == 3) {
            this.statement.release();
        }
    }
}
