package app.alerts;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs a statement bound to a single long value; {@code kind} selects the DAO, the last kind reports a fatal event.
 */
public final class AlertDeleteCallable implements Callable {
   public final int kind;
   public final Object owner;
   public final long timestamp;

   /**
    * Parameter order is kind, timestamp, owner, which differs from the field order.
    */
   public AlertDeleteCallable(int kind, long timestamp, Object owner) {
      this.kind = kind;
      this.owner = owner;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0: {
            EmailDao emailDao = (EmailDao)this.owner;
            RoomDatabase database = emailDao.database;
            SharedSQLiteStatement deleteStatement = emailDao.deleteStatement;
            // The statement is acquired and its single parameter bound before the transaction
            // opens. The outer finally returns it to deleteStatement even if executeUpdateDelete or
            // the transaction throws.
            SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               // setTransactionSuccessful follows only a successful executeUpdateDelete, so a
               // failed execution leaves the transaction unmarked when endTransaction ends it.
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               deleteStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            AlertDao phoneCallDao = (AlertDao)this.owner;
            RoomDatabase database = phoneCallDao.database;
            SharedSQLiteStatement deleteStatement = phoneCallDao.deleteStatement;
            SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               deleteStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            AlertUnitDao unitDao = (AlertUnitDao)this.owner;
            RoomDatabase database = unitDao.database;
            SharedSQLiteStatement deleteStatement = unitDao.deleteStatement;
            SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               deleteStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            // Kinds 1 to 4 repeat the kind 0 sequence on their own DAO's database and
            // deleteStatement.
            AlertProfileDao profileDao = (AlertProfileDao)this.owner;
            SharedSQLiteStatement deleteStatement = profileDao.deleteProfilesStatement;
            RoomDatabase database = profileDao.database;
            SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               deleteStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            AlertSmsDao smsDao = (AlertSmsDao)this.owner;
            RoomDatabase database = smsDao.database;
            SharedSQLiteStatement deleteStatement = smsDao.deleteStatement;
            SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, this.timestamp);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               deleteStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         // Kinds above 4 do not touch the database. They pass a bundle with fatal set to 1 and the
         // timestamp to k.h and return null, where the other kinds return Unit.INSTANCE.
         default:
            throw new IllegalArgumentException("kind " + this.kind);
      }
   }
}
