package app.alerts;

import app.converters.Converters;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

/**
 * Holds the database together with the adapters and statements for the alert profile and alert SMS
 * tables. All of them are built once in the constructor and never reassigned.
 */
public final class AlertProfileDao {
    public final Converters typeConverters = new Converters(21);
    public final AppDatabase_Impl database;
    public final AlertProfileAdapter profileAdapter;
    public final AlertProfileAdapter secondProfileAdapter;
    public final L2.b_2 entityAdapter;
    public final L2.p_2 updateAdapter;
    public final AlertSmsProfileUpdater profileUpdateAdapter;
    public final L2.h_2 updateAnswerStatement;
    public final L2.h_2 updateLocationStatement;
    public final L2.h_2 deleteProfilesStatement;
    public final L2.h_2 deleteSmsStatement;

    public AlertProfileDao(AppDatabase_Impl database) {
        this.database = database;
        profileAdapter = new AlertProfileAdapter(this, database, 0);
        secondProfileAdapter = new AlertProfileAdapter(this, database, 1);
        entityAdapter = new L2.b_2(database, 8);
        updateAdapter = new L2.p_2(database, 2);
        // typeConverters is set by its field initializer before this body runs. It is therefore
        // already available when the updater receives this.
        profileUpdateAdapter = new AlertSmsProfileUpdater(this, database);
        updateAnswerStatement = new L2.h_2(database, 27);
        updateLocationStatement = new L2.h_2(database, 28);
        deleteProfilesStatement = new L2.h_2(database, 29);
        // Created but not kept
        new AlertSmsStatement(database, 0);
        deleteSmsStatement = new L2.h_2(database, 26);
    }
}
