/*
 * Builds Room's delete statement for one of three tables and binds the key of the row to remove.
 * createQuery and bind switch on the same kind, so each query's single placeholder receives the
 * matching id.
 */
package app.alerts;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;

/**
 * Delete-by-key adapter; {@code kind} selects the table: 0 a profile, 1 a group, 2 an alert unit
 * given by its id (a Long).
 */
public final class AlertEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   public final int kind;

   public AlertEntityDeletionAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Any kind other than 0 or 1 falls to the unit table.
      switch(this.kind) {
         case 0:
            return "DELETE FROM `AlertSmsProfileEntity` WHERE `profileId` = ?";
         case 1:
            return "DELETE FROM `AlertSmsProfileGroupEntity` WHERE `groupId` = ?";
         default:
            return "DELETE FROM `AlertUnitEntity` WHERE `unitId` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.kind) {
         case 0:
            statement.bindLong(1, ((AlertSmsProfileEntity)entity).getProfileId());
            break;
         case 1:
            statement.bindLong(1, ((AlertSmsProfileGroupEntity)entity).getGroupId());
            break;
         default:
            // In the unit case, entity must be a non-null Long, because the cast unboxes it.
            statement.bindLong(1, (Long)entity);
      }
   }
}
