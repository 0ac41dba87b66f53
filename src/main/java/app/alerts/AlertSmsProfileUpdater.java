package app.alerts;

import app.converters.Converters;
import app.email.AlertSmsProfileEntity;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

/**
 * Binds an AlertSmsProfileEntity to the UPDATE statement returned by e(). Every column in the row
 * is rewritten, not only the changed ones.
 */
public final class AlertSmsProfileUpdater extends k2.j {
    public final AlertProfileDao dao;

    public AlertSmsProfileUpdater(AlertProfileDao alertProfileDao, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.dao = alertProfileDao;
    }

    @Override
    public final String e() {
        // With OR ABORT, a constraint conflict makes SQLite abort this statement and undo its
        // changes. Placeholders 1 to 16 follow the SET order, and 17 is the WHERE key. n() must
        // bind them in exactly this order.
        return "UPDATE OR ABORT `AlertSmsProfileEntity` SET `profileId` = ?,`profileUniqueName` = ?,`profileName` = ?,`profileNumbers` = ?,`profileResendNumbers` = ?,`internalProfile` = ?,`profileImage` = ?,`profileSound` = ?,`profileSoundName` = ?,`profileColor` = ?,`profileRegularExpression` = ?,`profileStyles` = ?,`profileKeywords` = ?,`profileFindAddress` = ?,`profileUseDefaultNumbers` = ?,`profileGroupId` = ? WHERE `profileId` = ?";
    }

    @Override
    public final void n(q2.i_2 statement, Object obj) {
        long internalFlag;
        long findAddressFlag;
        long defaultNumbersFlag;
        AlertSmsProfileEntity alertSmsProfileEntity = (AlertSmsProfileEntity) obj;
        // The same getProfileId() value is bound here and at position 17, so the update matches
        // the row by its id and writes that id back unchanged.
        statement.x(1, alertSmsProfileEntity.getProfileId());
        if (alertSmsProfileEntity.getProfileUniqueName() == null) {
            statement.m(2);
        } else {
            statement.h(2, alertSmsProfileEntity.getProfileUniqueName());
        }
        if (alertSmsProfileEntity.getProfileName() == null) {
            statement.m(3);
        } else {
            statement.h(3, alertSmsProfileEntity.getProfileName());
        }
        Converters converters = this.dao.typeConverters;
        // Lists are serialized through Converters.listToString. A null result leaves the column
        // NULL, and AlertQueryCallable reads it back through stringToList.
        String numbers = Converters.listToString(alertSmsProfileEntity.getProfileNumbers());
        if (numbers == null) {
            statement.m(4);
        } else {
            statement.h(4, numbers);
        }
        String resendNumbers = Converters.listToString(alertSmsProfileEntity.getProfileResendNumbers());
        if (resendNumbers == null) {
            statement.m(5);
        } else {
            statement.h(5, resendNumbers);
        }
        // Booleans are written as 1 or 0, which the reader turns back into booleans with != 0.
        if (alertSmsProfileEntity.isInternalProfile()) {
            internalFlag = 1;
        } else {
            internalFlag = 0;
        }
        statement.x(6, internalFlag);
        if (alertSmsProfileEntity.getProfileImage() == null) {
            statement.m(7);
        } else {
            statement.h(7, alertSmsProfileEntity.getProfileImage());
        }
        if (alertSmsProfileEntity.getProfileSound() == null) {
            statement.m(8);
        } else {
            statement.h(8, alertSmsProfileEntity.getProfileSound());
        }
        if (alertSmsProfileEntity.getProfileSoundName() == null) {
            statement.m(9);
        } else {
            statement.h(9, alertSmsProfileEntity.getProfileSoundName());
        }
        if (alertSmsProfileEntity.getProfileColor() == null) {
            statement.m(10);
        } else {
            statement.h(10, alertSmsProfileEntity.getProfileColor());
        }
        String regularExpression = Converters.contactAddressToString(alertSmsProfileEntity.getRegularExpression());
        if (regularExpression == null) {
            statement.m(11);
        } else {
            statement.h(11, regularExpression);
        }
        String styles = Converters.stylesToString(alertSmsProfileEntity.getProfileStyles());
        if (styles == null) {
            statement.m(12);
        } else {
            statement.h(12, styles);
        }
        String keywords = Converters.listToString(alertSmsProfileEntity.getProfileKeywords());
        if (keywords == null) {
            statement.m(13);
        } else {
            statement.h(13, keywords);
        }
        if (alertSmsProfileEntity.isProfileFindAddress()) {
            findAddressFlag = 1;
        } else {
            findAddressFlag = 0;
        }
        statement.x(14, findAddressFlag);
        if (alertSmsProfileEntity.isProfileDefaultNumbers()) {
            defaultNumbersFlag = 1;
        } else {
            defaultNumbersFlag = 0;
        }
        statement.x(15, defaultNumbersFlag);
        // A null group id stays NULL in the column, so the profile reads back with a null groupId.
        if (alertSmsProfileEntity.getProfileGroupId() == null) {
            statement.m(16);
        } else {
            statement.x(16, alertSmsProfileEntity.getProfileGroupId().longValue());
        }
        // Key for the WHERE clause
        statement.x(17, alertSmsProfileEntity.getProfileId());
    }
}
