package app.alerts;

import androidx.room.RoomDatabase;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

/**
 * The phone call DAO of AppDatabase (table AlertPhoneCallEntity), in generated form: the
 * database, the insert adapter (AlertEntityInsertionAdapter kind 1) and the delete-by-id
 * statement. Its reads and writes run through AlertQueryCallable2 (kinds 2 and 3) and
 * AlertDeleteCallable (kind 1).
 */
public final class AlertDao {
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final AlertEntityInsertionAdapter insertionAdapter;
    public final AlertSmsStatement deleteStatement;

    public AlertDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new AlertEntityInsertionAdapter(this, database, 1);
        this.deleteStatement = new AlertSmsStatement(database, 6);
    }

    public final RoomDatabase getDb() {
        return database;
    }
}
