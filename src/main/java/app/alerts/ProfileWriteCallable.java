package app.alerts;

import app.email.AlertSmsProfileEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one profile through the profile DAO inside a transaction; {@code kind} 0 inserts it and
 * returns the row id, 1 stores it (insert or replace: a new row for id 0, else the row with its
 * id is overwritten; SmsProfileManager.syncProfiles seeds new profiles and the profile screen
 * saves edits this way), 2 deletes that row.
 */
public final class ProfileWriteCallable implements Callable {
    public final AlertProfileDao dao;
    public final AlertSmsProfileEntity profile;
    public final int kind;

    public ProfileWriteCallable(AlertProfileDao dao, AlertSmsProfileEntity profile, int kind) {
        this.dao = dao;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        AlertProfileDao dao = this.dao;
        dao.database.beginTransaction();
        try {
            Object result;
            switch (this.kind) {
                case 0:
                    result = Long.valueOf(dao.profileAdapter.insertAndReturnId(this.profile));
                    break;
                case 1:
                    dao.profileAdapter.insert(this.profile);
                    result = Unit.INSTANCE;
                    break;
                default:
                    dao.entityAdapter.handle(this.profile);
                    result = Unit.INSTANCE;
            }
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
