/*
 * Builds the SQL and binds the values Room uses to insert one alert row, with kind choosing both
 * the table in createQuery and the field layout in bind, so the two methods must agree on every
 * kind. Room's EntityInsertionAdapter compiles the string from createQuery and calls bind for each
 * entity before running it. Kinds 0, 1, 2 and the default write email, phone call, unit and SMS
 * rows with INSERT OR REPLACE. Kind 4 writes event photo rows with INSERT OR ABORT.
 */
package app.alerts;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.email.AlertEventPhotoEntity;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

import entities.AlertSmsEntity;

import records.AlertEmailEntity;
import records.AlertPhoneCallEntity;
import records.AlertUnitEntity;

/**
 * Insert-or-replace adapter for the alert tables; {@code kind} selects the table.
 */
public final class AlertEntityInsertionAdapter extends EntityInsertionAdapter {
   /**
    * Fixed at construction. The same value drives createQuery and bind, so each bound value lands
    * in the column its query string names.
    */
   public final int kind;
   /**
    * The DAO whose converters field bind reads. For kinds other than 4 it is cast again on every
    * bind.
    */
   public final Object dao;

   /**
    * bind casts dao by kind (0 EmailDao, 1 AlertDao, 2 AlertUnitDao, any
    * other AlertSmsDao), so a mismatched pair throws ClassCastException on the first bind.
    */
   public AlertEntityInsertionAdapter(Object dao, AppDatabase_Impl database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // Any kind other than 0, 1 or 2 selects the SMS table, matching the default branch in bind.
      int kind = this.kind;
      String insertString;
      switch(kind) {
         case 0:
            // nullif(?, 0) turns an id of 0 into NULL, so an entity with emailId 0 is written with
            // a NULL key. A nonzero id that already exists replaces that row under OR REPLACE.
            insertString = "INSERT OR REPLACE INTO `AlertEmailEntity` (`emailId`,`typeDescription`,`type`,`datetime`,`plainText`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
            break;
         case 1:
            insertString = "INSERT OR REPLACE INTO `AlertPhoneCallEntity` (`phoneCallId`,`callerNumber`,`datetime`) VALUES (nullif(?, 0),?,?)";
            break;
         case 2:
            insertString = "INSERT OR REPLACE INTO `AlertUnitEntity` (`unitId`,`datetime`,`phoneCallId`,`emailId`,`smsId`) VALUES (nullif(?, 0),?,?,?,?)";
            break;
         // Kind 4 aborts on a constraint conflict instead of replacing the existing row. Its
         // placeholders run alertUnitId, photoPath and then photoId, with nullif on the last one,
         // and bind's case 4 follows that order.
         case 4:
            insertString = "INSERT OR ABORT INTO `AlertEventPhotoEntity` (`alertUnitId`,`photoPath`,`photoId`) VALUES (?,?,nullif(?, 0))";
            break;
         default:
            // The SMS insert has 13 placeholders, and bind's default case fills indexes 1 through
            // 13 in the listed column order.
            insertString = "INSERT OR REPLACE INTO `AlertSmsEntity` (`smsId`,`type`,`subType`,`datetime`,`address`,`other`,`answer`,`technics`,`bestProfileID`,`latitude`,`longitude`,`plainText`,`senderNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      return insertString;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Bind indexes are 1-based and must follow the column order of the matching string in createQuery.
      // Adding or moving a column means renumbering both places.
      int kind = this.kind;
      Object dao = this.dao;
      switch(kind) {
         case 0:
            AlertEmailEntity email = (AlertEmailEntity)entity;
            // The id is bound with no null branch. A value of 0 becomes NULL through nullif in the
            // query.
            statement.bindLong(1, email.emailId);
            // Each nullable field goes through bindNull when null and through its typed binder otherwise,
            // so every placeholder receives a binding.
            if(email.typeDescription == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, email.typeDescription);
            }

            if(email.type == null) {
               statement.bindNull(3);
            } else {
               // intValue is reached only after the null check, so a null type is written through
               // bindNull and never unboxed.
               statement.bindLong(3, email.type.intValue());
            }

            Object emailConverters = ((EmailDao)dao).converters;
            // A null datetime converts to a null timestamp, and column 4 then goes through bindNull.
            Long emailDatetime = Converters.dateToTimestamp(email.datetime);
            if(emailDatetime == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, emailDatetime);
            }

            if(email.plainText == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, email.plainText);
            }

            if(email.data == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, email.data);
            }
            break;
         case 1:
            AlertPhoneCallEntity phoneCall = (AlertPhoneCallEntity)entity;
            statement.bindLong(1, phoneCall.phoneCallId);
            if(phoneCall.callerNumber == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, phoneCall.callerNumber);
            }

            Object phoneCallConverters = ((AlertDao)dao).converters;
            Long phoneCallDatetime = Converters.dateToTimestamp(phoneCall.datetime);
            if(phoneCallDatetime == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, phoneCallDatetime);
            }
            break;
         case 2:
            // The three linked ids are each bound or set NULL on their own, so a unit row can
            // carry any mix of phone call, email and SMS ids.
            AlertUnitEntity unit = (AlertUnitEntity)entity;
            statement.bindLong(1, unit.unitId);
            Object unitConverters = ((AlertUnitDao)dao).converters;
            Long unitDatetime = Converters.dateToTimestamp(unit.datetime);
            if(unitDatetime == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, unitDatetime);
            }

            if(unit.phoneCallId == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, unit.phoneCallId);
            }

            if(unit.emailId == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, unit.emailId);
            }

            if(unit.smsId == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, unit.smsId);
            }
            break;
         case 4:
            AlertEventPhotoEntity photo = (AlertEventPhotoEntity)entity;
            statement.bindLong(1, photo.alertUnitId);
            statement.bindString(2, photo.photoPath);
            // photoId fills index 3, the nullif placeholder, so a photoId of 0 is stored as NULL
            // just as the other kinds' ids are.
            statement.bindLong(3, photo.photoId);
            break;
         default:
            AlertSmsEntity sms = (AlertSmsEntity)entity;
            statement.bindLong(1, sms.smsId);
            // type and answer are bound straight with bindLong and have no null branch. The other
            // SMS fields that can be null go through bindNull.
            statement.bindLong(2, sms.type);
            if(sms.subType == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, sms.subType);
            }

            Object smsConverters = ((AlertSmsDao)dao).converters;
            Long smsDatetime = Converters.dateToTimestamp(sms.datetime);
            if(smsDatetime == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, smsDatetime);
            }

            if(sms.address == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, sms.address);
            }

            if(sms.other == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, sms.other);
            }

            statement.bindLong(7, sms.answer);
            if(sms.technics == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, sms.technics);
            }

            if(sms.bestProfileID == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, sms.bestProfileID);
            }

            if(sms.latitude == null) {
               statement.bindNull(10);
            } else {
               // Latitude and longitude are each bound as a double or set NULL on their own, so
               // one coordinate can be stored without the other.
               statement.bindDouble(10, sms.latitude);
            }

            if(sms.longitude == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, sms.longitude);
            }

            if(sms.plainText == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, sms.plainText);
            }

            if(sms.senderNumber == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, sms.senderNumber);
            }
      }
   }
}
