package app.alerts;

import androidx.room.RoomDatabase;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

/**
 * The alert SMS DAO of AppDatabase (table AlertSmsEntity), in generated form. AppDatabase_Impl
 * fills the fields: the insert adapter (AlertEntityInsertionAdapter, SMS kind), the answer update
 * statement, the location update and the delete-by-id statement. Reads run through
 * AlertSmsQueryCallable, writes through AlertQueryCallable2, UpdateLocationCallable and
 * AlertDeleteCallable.
 */
public final class AlertSmsDao {
    public Converters converters;
    public AppDatabase_Impl database;
    public AlertEntityInsertionAdapter insertionAdapter;
    public AlertSmsStatement statement;
    public AlertSmsStatement locationStatement;
    public AlertSmsStatement deleteStatement;

    public final RoomDatabase getDb() {
        return database;
    }
}
