/*
 * Reads every row of AlertSmsEntity, builds one unit per SMS, inserts each unit into
 * AlertUnitEntity and moves the matching photo rows to the new unit's id. All work happens in
 * invokeSuspend, which never suspends, so one call finishes the whole backfill. invoke and create
 * only build a fresh instance carrying the same database and converter. Photos are matched by an
 * alertUnitId equal to the SMS's smsId, so photo rows must already be keyed that way when this
 * runs.
 */
package app.alerts;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import androidx.sqlite.db.SupportSQLiteDatabase;
import converters.Converters;
import records.AlertUnitEntity;
import app.alerts2.AlertNotificationKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Creates an AlertUnitEntity for every stored SMS and points its photos at the new unit
public final class AlertUnitBackfill extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Database that every query, insert and update goes to; create hands it on to each new
     * instance.
     */
    public final SupportSQLiteDatabase db;
    public final Converters converter;

    public AlertUnitBackfill(SupportSQLiteDatabase db, Converters converter, Continuation completion) {
        super(2,completion);
        this.db = db;
        this.converter = converter;
    }
    /**
     * Builds a fresh instance for the given continuation and runs it to completion at once; the
     * result of invokeSuspend is dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ((AlertUnitBackfill)create((CoroutineScope)scope,(Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new AlertUnitBackfill(db,converter,completion);
    }
    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure result; otherwise the argument is not used.
        ResultKt.throwOnFailure(object);
        var smsList = new ArrayList<AlertUnitEntity>();
        // Empty bind-argument array, reused by both queries since neither has placeholders.
        Object[] objectArr= new Object[0];
        final Cursor cursor = db.query("SELECT * FROM AlertSmsEntity", objectArr);
        try {
            while (cursor.moveToNext()) {
                long smsId = cursor.getLong(cursor.getColumnIndex("smsId"));
                long datetime = cursor.getLong(cursor.getColumnIndex("datetime"));
                final Date date = Converters.toDate(Long.valueOf(datetime));
                // When the stored long converts to a null date, the current date is used instead.
                AlertUnitEntity alertUnitEntity = new AlertUnitEntity(0L, date == null ? AlertNotificationKt.currentDate() : date, null, null, Long.valueOf(smsId));
                smsList.add(alertUnitEntity);
            }
        }   catch (Throwable th) {
            try {
                throw th;
            } finally {
            CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        // Photo rows are grouped by their original alertUnitId before any of them is remapped.
        final HashMap<Long, ArrayList<Long>> photoRows = new HashMap<>();
        // Reading all ids first matters because newly assigned unit ids can equal old ones, and
        // matching against live rows could pick up a photo that was already moved.
        final Cursor photoCursor = db.query("SELECT rowid, alertUnitId FROM AlertEventPhotoEntity", objectArr);
        try {
            while (photoCursor.moveToNext()) {
                // Column 1 is alertUnitId and column 0 the rowid; photos without a unit id are
                // never remapped.
                if (photoCursor.isNull(1)) {
                    continue;
                }
                final Long key = Long.valueOf(photoCursor.getLong(1));
                ArrayList<Long> rows = photoRows.get(key);
                if (rows == null) {
                    rows = new ArrayList<>();
                    photoRows.put(key, rows);
                }
                // Example: photos at rowids 10 and 11 with alertUnitId 5 give the entry 5 -> [10,
                // 11].
                rows.add(Long.valueOf(photoCursor.getLong(0)));
            }
        } finally {
            photoCursor.close();
        }
        final Iterator<AlertUnitEntity> it = smsList.iterator();
        for(;;) {
            if (!it.hasNext()) {
                break;
            }
            final AlertUnitEntity next = it.next();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("smsId", next.smsId);
            // Only smsId and datetime are sent, so AUTOINCREMENT assigns unitId and the entity's 0
            // is never written.
            contentValues.put("datetime", Converters.fromDate(next.datetime));

            Long unitId = null;

            try {
                // A row clashing on a key replaces the
                // existing one.
                unitId = Long.valueOf(db.insert("AlertUnitEntity", SQLiteDatabase.CONFLICT_REPLACE, contentValues));
            } catch (SQLException e) {
                // a failed insert leaves the unit id null
            }

            final ContentValues contentValues2 = new ContentValues();
            contentValues2.put("alertUnitId", unitId);
            // Example: SMS 5 inserted as unit 1 turns photo rows 10 and 11 from alertUnitId 5 to
            // 1; an SMS with no photos skips the update.
            final ArrayList<Long> rows = photoRows.get(next.smsId);
            if (rows != null) {
                for (Long rowId : rows) {
                    // Binding the rowid makes each update touch exactly one photo row.
                    db.update("AlertEventPhotoEntity", SQLiteDatabase.CONFLICT_REPLACE, contentValues2, "rowid=?", new Long[]{rowId});
                }
            }
        }
        return Unit.INSTANCE;
    }
}
