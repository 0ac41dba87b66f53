package app.alerts;

import androidx.room.RoomDatabase;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

/**
 * The e-mail DAO of AppDatabase (table AlertEmailEntity), in generated form: the database, the
 * insert adapter (AlertEntityInsertionAdapter kind 0) and the delete-by-id statement. Its reads
 * and writes run through AlertQueryCallable2 (kinds 0 and 1) and AlertDeleteCallable (kind 0).
 */
public final class EmailDao {
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final AlertEntityInsertionAdapter insertionAdapter;
    public final AlertSmsStatement deleteStatement;

    public EmailDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new AlertEntityInsertionAdapter(this, database, 0);
        this.deleteStatement = new AlertSmsStatement(database, 5);
    }

    public final RoomDatabase getDb() {
        return database;
    }
}
