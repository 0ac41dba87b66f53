/*
 * Updates one stored alert profile from an AlertSmsProfileEntity through Room's
 * EntityDeletionOrUpdateAdapter. createQuery supplies the SQL, and bind fills its seventeen
 * placeholders for each entity. Lists, styles and the contact address become text through
 * Converters, and flags become 1 or 0. The adapter belongs to the AlertProfileDao that created it
 * and reads that DAO's converter field while binding.
 */
package app.alerts;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.email.AlertSmsProfileEntity;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

/**
 * Binds an AlertSmsProfileEntity to the UPDATE statement returned by createQuery(). Every column in
 * the row is rewritten, not only the changed ones.
 */
public final class AlertSmsProfileUpdater extends EntityDeletionOrUpdateAdapter {
    /**
     * Gives bind access to the DAO's shared converter field.
     */
    public final AlertProfileDao dao;

    /**
     * The base adapter uses the same database as the DAO, so its statement is compiled against
     * that database.
     */
    public AlertSmsProfileUpdater(AlertProfileDao alertProfileDao, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.dao = alertProfileDao;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict makes SQLite abort this statement and undo its
        // changes. Placeholders 1 to 16 follow the SET order, and 17 is the WHERE key. bind() must
        // bind them in exactly this order.
        return "UPDATE OR ABORT `AlertSmsProfileEntity` SET `profileId` = ?,`profileUniqueName` = ?,`profileName` = ?,`profileNumbers` = ?,`profileResendNumbers` = ?,`internalProfile` = ?,`profileImage` = ?,`profileSound` = ?,`profileSoundName` = ?,`profileColor` = ?,`profileRegularExpression` = ?,`profileStyles` = ?,`profileKeywords` = ?,`profileFindAddress` = ?,`profileUseDefaultNumbers` = ?,`profileGroupId` = ? WHERE `profileId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        long internalFlag;
        long findAddressFlag;
        long defaultNumbersFlag;
        // Assumes Room passes only AlertSmsProfileEntity values here; any other type throws
        // ClassCastException.
        AlertSmsProfileEntity alertSmsProfileEntity = (AlertSmsProfileEntity) obj;
        // Placeholder 1 writes the entity's own id, the same value bound at 17, so the key is
        // unchanged. For id 42 the row gets profileId = 42 where profileId = 42.
        statement.bindLong(1, alertSmsProfileEntity.getProfileId());
        // Nullable strings bind NULL rather than passing null to bindString.
        if (alertSmsProfileEntity.getProfileUniqueName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, alertSmsProfileEntity.getProfileUniqueName());
        }
        if (alertSmsProfileEntity.getProfileName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, alertSmsProfileEntity.getProfileName());
        }
        Converters converters = this.dao.typeConverters;
        // Lists are stored as text from Converters, and a null result binds NULL.
        String numbers = Converters.listToString(alertSmsProfileEntity.getProfileNumbers());
        if (numbers == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, numbers);
        }
        String resendNumbers = Converters.listToString(alertSmsProfileEntity.getProfileResendNumbers());
        if (resendNumbers == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, resendNumbers);
        }
        // Booleans become 1 or 0 because SQLite stores them as integers, which matches the
        // reader's nonzero test.
        if (alertSmsProfileEntity.isInternalProfile()) {
            internalFlag = 1;
        } else {
            internalFlag = 0;
        }
        statement.bindLong(6, internalFlag);
        if (alertSmsProfileEntity.getProfileImage() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, alertSmsProfileEntity.getProfileImage());
        }
        if (alertSmsProfileEntity.getProfileSound() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, alertSmsProfileEntity.getProfileSound());
        }
        if (alertSmsProfileEntity.getProfileSoundName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, alertSmsProfileEntity.getProfileSoundName());
        }
        if (alertSmsProfileEntity.getProfileColor() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, alertSmsProfileEntity.getProfileColor());
        }
        // The ContactAddress is stored as converted text in the regular-expression column.
        String regularExpression = Converters.contactAddressToString(alertSmsProfileEntity.getRegularExpression());
        if (regularExpression == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, regularExpression);
        }
        String styles = Converters.stylesToString(alertSmsProfileEntity.getProfileStyles());
        if (styles == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, styles);
        }
        String keywords = Converters.listToString(alertSmsProfileEntity.getProfileKeywords());
        if (keywords == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, keywords);
        }
        if (alertSmsProfileEntity.isProfileFindAddress()) {
            findAddressFlag = 1;
        } else {
            findAddressFlag = 0;
        }
        statement.bindLong(14, findAddressFlag);
        if (alertSmsProfileEntity.isProfileDefaultNumbers()) {
            defaultNumbersFlag = 1;
        } else {
            defaultNumbersFlag = 0;
        }
        statement.bindLong(15, defaultNumbersFlag);
        // A profile outside any group keeps NULL here rather than 0.
        if (alertSmsProfileEntity.getProfileGroupId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, alertSmsProfileEntity.getProfileGroupId().longValue());
        }
        // Key for the WHERE clause
        statement.bindLong(17, alertSmsProfileEntity.getProfileId());
    }
}
