/*
 * Room compiles createQuery once and calls bind for each entity, so the placeholder order in bind
 * must follow the column list. The profile kind turns lists, styles and the regular expression
 * into text columns through Converters.
 */
package app.alerts;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import converters.Converters;

/**
 * Insert-or-replace adapter of the profile DAO; {@code kind} 0 writes an AlertSmsProfileEntity,
 * any other kind an AlertSmsProfileGroupEntity. An id of 0 lets the database assign the key.
 */
public final class AlertProfileAdapter extends EntityInsertionAdapter {
    public final AlertProfileDao dao;
    public final int kind;

    public AlertProfileAdapter(AlertProfileDao dao, AppDatabase_Impl database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            // OR REPLACE turns the insert into an upsert: a profileId already stored has its row
            // replaced, while 0 becomes NULL through nullif and gets a new key.
            return "INSERT OR REPLACE INTO `AlertSmsProfileEntity` (`profileId`,`profileUniqueName`,`profileName`,`profileNumbers`,`profileResendNumbers`,`internalProfile`,`profileImage`,`profileSound`,`profileSoundName`,`profileColor`,`profileRegularExpression`,`profileStyles`,`profileKeywords`,`profileFindAddress`,`profileUseDefaultNumbers`,`profileGroupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `AlertSmsProfileGroupEntity` (`groupId`,`groupName`,`groupIcon`,`groupUniqueName`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (this.kind == 0) {
            AlertSmsProfileEntity profile = (AlertSmsProfileEntity) entity;
            // Position 1 feeds the nullif placeholder, so an unsaved profile with id 0 receives a
            // new key.
            statement.bindLong(1, profile.getProfileId());
            bindText(statement, 2, profile.getProfileUniqueName());
            bindText(statement, 3, profile.getProfileName());
            // Lists go into one text column each; the same Converters must read them back when the
            // row is loaded.
            bindText(statement, 4, Converters.listToString(profile.getProfileNumbers()));
            bindText(statement, 5, Converters.listToString(profile.getProfileResendNumbers()));
            // Booleans are stored as 1 or 0 because SQLite has no boolean type.
            statement.bindLong(6, profile.isInternalProfile() ? 1 : 0);
            bindText(statement, 7, profile.getProfileImage());
            bindText(statement, 8, profile.getProfileSound());
            bindText(statement, 9, profile.getProfileSoundName());
            bindText(statement, 10, profile.getProfileColor());
            bindText(statement, 11, Converters.contactAddressToString(profile.getRegularExpression()));
            bindText(statement, 12, Converters.stylesToString(profile.getProfileStyles()));
            bindText(statement, 13, Converters.listToString(profile.getProfileKeywords()));
            statement.bindLong(14, profile.isProfileFindAddress() ? 1 : 0);
            statement.bindLong(15, profile.isProfileDefaultNumbers() ? 1 : 0);
            // A null group id is stored as SQL NULL rather than 0.
            if (profile.getProfileGroupId() == null) {
                statement.bindNull(16);
            } else {
                statement.bindLong(16, profile.getProfileGroupId().longValue());
            }
        } else {
            AlertSmsProfileGroupEntity group = (AlertSmsProfileGroupEntity) entity;
            // The group id of 0 goes through the same nullif, so a new group gets a new key.
            statement.bindLong(1, group.getGroupId());
            bindText(statement, 2, group.getGroupName());
            bindText(statement, 3, group.getGroupIcon());
            bindText(statement, 4, group.getGroupUniqueName());
        }
    }

    /**
     * bindString does not take null, so null text goes through bindNull instead.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
