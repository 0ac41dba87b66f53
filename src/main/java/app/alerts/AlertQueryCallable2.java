/*
 * Runs one database task per call on a Room DAO, with kind choosing the task and owner the DAO it
 * is cast to. Kinds 0, 2, 5, 7 and 8 wrap one adapter insert in a transaction and return the
 * adapter's row id. Kind 6 inserts a photo and kind 4 runs a list of entities through one
 * statement, and both return Unit.INSTANCE. Kinds 1 and 3 run a caller's prepared query, map at
 * most its first row to an entity or null, and close the cursor and release the query on every
 * path. Any other kind throws IllegalArgumentException.
 */
package app.alerts;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

import app.email.AlertEventPhotoEntity;
import entities.AlertSmsEntity;
import app.email.AlertSmsProfileGroupEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

import records.AlertEmailEntity;
import records.AlertPhoneCallEntity;
import records.AlertUnitEntity;

/**
 * Database and analytics tasks; {@code kind} selects the task, {@code owner} the object it runs on.
 */
public final class AlertQueryCallable2 implements Callable {
   /**
    * Chooses the branch in call. A kind with no branch is accepted here and throws
    * IllegalArgumentException only when call runs.
    */
   public final int kind;
   /**
    * Cast in call to the DAO the kind needs: EmailDao for 0 and 1, AlertDao for 2 and 3,
    * AlertUnitDao for 4 to 6, AlertProfileDao for 7 and AlertSmsDao for 8. A mismatch throws
    * ClassCastException before any transaction opens.
    */
   public final Object owner;
   public final Object arg;

   /**
    * arg must have the type the chosen kind casts it to. Inserts take an entity, 1 and 3 a
    * RoomSQLiteQuery, 4 an ArrayList, 10 a String, and 9 and the default the analytics SDK's app
    * info (those kinds are in AlertQueryCallable2LibraryParts).
    */
   public AlertQueryCallable2(int kind, Object owner, Object arg) {
      this.kind = kind;
      this.owner = owner;
      this.arg = arg;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            EmailDao emailDao = (EmailDao)this.owner;
            RoomDatabase database = emailDao.database;
            // setTransactionSuccessful runs only after insertAndReturnId returns, so an exception
            // skips it and endTransaction ends the transaction unmarked. The id returned is
            // whatever insertAndReturnId yields for the row.
            database.beginTransaction();

            Long id;
            try {
               id = emailDao.insertionAdapter.insertAndReturnId((AlertEmailEntity)this.arg);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return id;
         }
         case 1: {
            // The query kinds open no transaction of their own, unlike the insert kinds. The false
            // and null arguments ask DBUtil.query for no cursor copy and no cancellation signal.
            AppDatabase_Impl database = ((EmailDao)this.owner).database;
            RoomSQLiteQuery query = (RoomSQLiteQuery)this.arg;
            Cursor cursor = DBUtil.query(database, query, false, null);

            try {
               // Each index is looked up by column name, so the select list may order its columns
               // freely but must include all six. If one is missing, getColumnIndexOrThrow throws
               // before any row is read, and the finally still closes the cursor.
               int emailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emailId");
               int typeDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeDescription");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
               int plainTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plainText");
               int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
               AlertEmailEntity entity;
               // Only the first row is read. An empty result gives null, and any later rows are
               // ignored.
               if(cursor.moveToFirst()) {
                  long emailId = cursor.getLong(emailIdIndex);
                  String typeDescription;
                  if(cursor.isNull(typeDescriptionIndex)) {
                     typeDescription = null;
                  } else {
                     typeDescription = cursor.getString(typeDescriptionIndex);
                  }

                  Integer type;
                  // isNull is checked before getInt, so a NULL type column yields a null Integer
                  // rather than a number read from it.
                  if(cursor.isNull(typeIndex)) {
                     type = null;
                  } else {
                     type = Integer.valueOf(cursor.getInt(typeIndex));
                  }

                  Long timestamp;
                  if(cursor.isNull(datetimeIndex)) {
                     timestamp = null;
                  } else {
                     timestamp = Long.valueOf(cursor.getLong(datetimeIndex));
                  }

                  // When the datetime column is NULL, the null timestamp is passed to
                  // fromTimestamp as well.
                  Date datetime = Converters.fromTimestamp(timestamp);
                  String plainText;
                  if(cursor.isNull(plainTextIndex)) {
                     plainText = null;
                  } else {
                     plainText = cursor.getString(plainTextIndex);
                  }

                  String data;
                  if(cursor.isNull(dataIndex)) {
                     data = null;
                  } else {
                     data = cursor.getString(dataIndex);
                  }

                  entity = new AlertEmailEntity(emailId, typeDescription, type, datetime, plainText, data);
               } else {
                  entity = null;
               }

               return entity;
            } finally {
               // release returns the RoomSQLiteQuery to Room's shared pool, so arg must not be
               // used again once call has run.
               cursor.close();
               query.release();
            }
         }
         case 2: {
            AlertDao phoneCallDao = (AlertDao)this.owner;
            RoomDatabase database = phoneCallDao.database;
            database.beginTransaction();

            Long id;
            try {
               // Same transaction pattern as kind 0, for phone call rows. setTransactionSuccessful
               // runs only if insertAndReturnId returns.
               id = phoneCallDao.insertionAdapter.insertAndReturnId((AlertPhoneCallEntity)this.arg);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return id;
         }
         case 3: {
            AppDatabase_Impl database = ((AlertDao)this.owner).database;
            RoomSQLiteQuery query = (RoomSQLiteQuery)this.arg;
            Cursor cursor = DBUtil.query(database, query, false, null);

            try {
               int phoneCallIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneCallId");
               int callerNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callerNumber");
               int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
               AlertPhoneCallEntity entity;
               if(cursor.moveToFirst()) {
                  long phoneCallId = cursor.getLong(phoneCallIdIndex);
                  String callerNumber;
                  if(cursor.isNull(callerNumberIndex)) {
                     callerNumber = null;
                  } else {
                     callerNumber = cursor.getString(callerNumberIndex);
                  }

                  // timestamp starts as null and is set only for a non-NULL column, which gives
                  // the same result as the if-else in kind 1.
                  Long timestamp = null;
                  if(!cursor.isNull(datetimeIndex)) {
                     timestamp = Long.valueOf(cursor.getLong(datetimeIndex));
                  }

                  Date datetime = Converters.fromTimestamp(timestamp);
                  entity = new AlertPhoneCallEntity(phoneCallId, callerNumber, datetime);
               } else {
                  entity = null;
               }

               return entity;
            } finally {
               cursor.close();
               query.release();
            }
         }
         case 4: {
            AlertUnitDao unitDao = (AlertUnitDao)this.owner;
            RoomDatabase database = unitDao.database;
            database.beginTransaction();

            try {
               // All entities share one statement inside one transaction. Each is bound and
               // executed in turn, and the statement is released even if one fails.
               // setTransactionSuccessful is reached only when every row succeeded. An empty list
               // executes nothing but still acquires and releases the statement.
               AlertEntityDeletionAdapter adapter = unitDao.batchInsertionAdapter;
               ArrayList entities = (ArrayList)this.arg;
               SupportSQLiteStatement statement = adapter.acquire();

               try {
                  Iterator iterator = entities.iterator();

                  while(iterator.hasNext()) {
                     adapter.bind(statement, iterator.next());
                     // executeUpdateDelete runs for every row, so no row ids are collected and the
                     // batch returns Unit.INSTANCE.
                     statement.executeUpdateDelete();
                  }
               } finally {
                  adapter.release(statement);
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // Kinds that have no id to return give Unit.INSTANCE instead of null.
            return Unit.INSTANCE;
         }
         case 5: {
            AlertUnitDao unitDao = (AlertUnitDao)this.owner;
            RoomDatabase database = unitDao.database;
            database.beginTransaction();

            Long id;
            try {
               // Single unit rows go through insertionAdapter rather than the
               // batchInsertionAdapter of kind 4, and this path returns the row id.
               id = unitDao.insertionAdapter.insertAndReturnId((AlertUnitEntity)this.arg);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return id;
         }
         case 6: {
            AlertUnitDao unitDao = (AlertUnitDao)this.owner;
            RoomDatabase database = unitDao.database;
            database.beginTransaction();

            try {
               // insert gives back no id, so kind 6 returns Unit.INSTANCE. An exception from the
               // insert still leaves the transaction unmarked and rolled back by endTransaction.
               unitDao.eventPhotoAdapter.insert((AlertEventPhotoEntity)this.arg);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            AlertProfileDao profileDao = (AlertProfileDao)this.owner;
            RoomDatabase database = profileDao.database;
            database.beginTransaction();

            Long id;
            try {
               // Profile groups use the DAO's secondProfileAdapter, and the id it returns is
               // passed back as a Long.
               id = profileDao.secondProfileAdapter.insertAndReturnId((AlertSmsProfileGroupEntity)this.arg);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return id;
         }
         case 8: {
            AlertSmsDao smsDao = (AlertSmsDao)this.owner;
            RoomDatabase database = smsDao.database;
            database.beginTransaction();

            Long id;
            try {
               // SMS rows follow the same pattern and return the adapter's id for the inserted
               // row.
               id = smsDao.insertionAdapter.insertAndReturnId((AlertSmsEntity)this.arg);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return id;
         }
         default:
            // Kinds with no branch, negative values included, throw here, and the message carries
            // the kind, for example "kind 9".
            throw new IllegalArgumentException("kind " + this.kind);
      }
   }
}
