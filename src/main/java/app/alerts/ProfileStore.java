package app.alerts;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.alerts2.SmsProfileManager;
import app.collections.CollectionUtils;
import app.collections.MutableListUtils;
import app.db.DatabaseConnection;
import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.ContactAddress;
import app.email.SmsProfileStyle;
import app.io.CloseHelper;
import app.lang.Checks;
import app.tuple.ProfileEntry;
import app.util.Converters;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Static read and write helpers for the SMSProfile, ProfileGroup and related tables in the second
 * layout.
 */
public abstract class ProfileStore {
    /**
     * Writes one profile in its own transaction. With withId true, INSERT OR REPLACE overwrites
     * the row with the same profileId. With withId false, a new id is assigned.
     */
    public static final synchronized void saveProfile(DatabaseConnection database, AlertSmsProfileEntity alertSmsProfileEntity, boolean withId) {
        Checks.checkNotNullParameter(alertSmsProfileEntity, "alertSmsProfileEntity");

        ArrayList<SmsProfileStyle> profileStyles = alertSmsProfileEntity.getProfileStyles();
        // Reverses the caller's style list in place before it is written, so saving the same
        // entity twice flips its order each time.
        if (profileStyles != null) {
            Collections.reverse(profileStyles);
        }

        Iterable localProfileStyles = alertSmsProfileEntity.getProfileStyles();
        if (localProfileStyles != null) {
            HashSet seen = new HashSet();
            ArrayList uniqueElements = new ArrayList();
            for (Iterator iterator = localProfileStyles.iterator(); iterator.hasNext(); ) {
                Object object = iterator.next();
                SmsProfileStyle smsProfileStyle = (SmsProfileStyle) object;
                if (seen.add(smsProfileStyle.getComponentId() + smsProfileStyle.getComponentType())) {
                    uniqueElements.add(object);
                }
            }
        }

        String insertSql;
        Object[] insertArgs;

        if(withId) {
            insertSql = "INSERT OR REPLACE INTO `SMSProfile` (`profileId`, `profileUniqueName`,`profileName`,`profileNumbers`,`profileResendNumbers`,`internalProfile`,`profileImage`,`profileSound`,`profileColor`,`profileRegularExpression`,`profileStyles`,`profileKeywords`,`profileFindAddress`,`profileUseDefaultNumbers`, `profileGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // The styles are serialized from a copy of the reversed list.
            insertArgs = new Object[]{alertSmsProfileEntity.getProfileId(), alertSmsProfileEntity.getProfileUniqueName(), alertSmsProfileEntity.getProfileName(), Converters.toJoinedString(alertSmsProfileEntity.getProfileNumbers()), Converters.toJoinedString(alertSmsProfileEntity.getProfileResendNumbers()), alertSmsProfileEntity.isInternalProfile(), alertSmsProfileEntity.getProfileImage(), alertSmsProfileEntity.getProfileSound(), alertSmsProfileEntity.getProfileColor(), Converters.contactAddressToString(alertSmsProfileEntity.getRegularExpression()), Converters.styleListToString(alertSmsProfileEntity.getProfileStyles() != null ? MutableListUtils.toMutableListCopy(alertSmsProfileEntity.getProfileStyles()) : null), Converters.toJoinedString(alertSmsProfileEntity.getProfileKeywords()), alertSmsProfileEntity.isProfileFindAddress(), alertSmsProfileEntity.isProfileDefaultNumbers(), alertSmsProfileEntity.getProfileGroupId()};
        }else{
            insertSql = "INSERT OR REPLACE INTO `SMSProfile` (`profileUniqueName`,`profileName`,`profileNumbers`,`profileResendNumbers`,`internalProfile`,`profileImage`,`profileSound`,`profileColor`,`profileRegularExpression`,`profileStyles`,`profileKeywords`,`profileFindAddress`,`profileUseDefaultNumbers`, `profileGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            insertArgs = new Object[]{alertSmsProfileEntity.getProfileUniqueName(), alertSmsProfileEntity.getProfileName(), Converters.toJoinedString(alertSmsProfileEntity.getProfileNumbers()), Converters.toJoinedString(alertSmsProfileEntity.getProfileResendNumbers()), alertSmsProfileEntity.isInternalProfile(), alertSmsProfileEntity.getProfileImage(), alertSmsProfileEntity.getProfileSound(), alertSmsProfileEntity.getProfileColor(), Converters.contactAddressToString(alertSmsProfileEntity.getRegularExpression()), Converters.styleListToString(alertSmsProfileEntity.getProfileStyles()), Converters.toJoinedString(alertSmsProfileEntity.getProfileKeywords()), alertSmsProfileEntity.isProfileFindAddress(), alertSmsProfileEntity.isProfileDefaultNumbers(), alertSmsProfileEntity.getProfileGroupId()};
        }

        database.beginTransaction();

        database.execSql(
                insertSql,
                insertArgs);

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Refreshes stored rows from the bundled definitions. Only a profile's regular expression and
     * a group's name and icon are updated, matched by unique name. Rows that are not found are not
     * inserted.
     */
    public static void refreshProfileData(DatabaseConnection db, VyjezdSMS context) {
        Checks.checkNotNullParameter(context, "context");
        List<AlertSmsProfileGroupEntity> groups = SmsProfileManager.loadProfiles(context);

        db.beginTransactionNonExclusive();
        ContentValues contentValues;
        for (AlertSmsProfileGroupEntity group : groups) {
            Iterator profileIterator = group.getProfiles().iterator();

            while (profileIterator.hasNext()) {
                AlertSmsProfileEntity profile = (AlertSmsProfileEntity) profileIterator.next();
                String profileUnique = profile.getProfileUniqueName();
                // Profiles without a unique name cannot be matched and are skipped.
                if (profileUnique != null) {
                    contentValues = new ContentValues();
                    ContactAddress regularExpression = profile.getRegularExpression();
                    // The regular expression is stored as Gson JSON. A null expression clears the
                    // column.
                    String regularExpressionStr = regularExpression != null ? GsonInstrumentation.toJson(new Gson(), regularExpression) : null;
                    contentValues.put("profileRegularExpression", regularExpressionStr);
                    db.update("AlertSmsProfileEntity", SQLiteDatabase.CONFLICT_REPLACE, contentValues, "profileUniqueName = ?", new String[]{profileUnique});
                }
            }

            contentValues = new ContentValues();
            contentValues.put("groupName", group.getGroupName());
            contentValues.put("groupIcon", group.getGroupIcon());
            db.update("AlertSmsProfileGroupEntity", SQLiteDatabase.CONFLICT_REPLACE, contentValues, "groupUniqueName = ?", new String[]{group.getGroupUniqueName()});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the bundled profiles that are not yet stored as internal profiles, in bundled group
     * order. Each has its group id set from ProfileGroup.
     */
    public static final ArrayList loadProfilesWithGroups(DatabaseConnection database) {
        VyjezdSMS context = VyjezdSMS.instance;
        Checks.checkNotNullExpressionValue(context, "getAppContext()");

        List<AlertSmsProfileGroupEntity> groups = SmsProfileManager.loadProfiles(context);

        ArrayList<ProfileEntry> profilesGroups = new ArrayList();
        for (AlertSmsProfileGroupEntity group : groups) {
            for (AlertSmsProfileEntity profile : group.getProfiles()) {
                profilesGroups.add(new ProfileEntry(profile, group.getGroupUniqueName()));
            }
        }
        String query;
        Cursor cursor;

        database.beginTransaction();
        cursor = database.rawQuery("SELECT profileUniqueName FROM SMSProfile WHERE internalProfile=?", new Object[]{1});

        // bundled profiles that are already stored are left out
        try {
            while (cursor.moveToNext()) {
                String profileUnique = cursor.getString(cursor.getColumnIndex("profileUniqueName"));
                int i = 0;
                int size = profilesGroups.size();
                // Each stored row removes at most one bundled entry: the first with an equal
                // unique name.
                while (i < size) {
                    if (Checks.areEqual(((AlertSmsProfileEntity) profilesGroups.get(i).entity).getProfileUniqueName(), profileUnique)) {
                        profilesGroups.remove(i);
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable e) {
            CloseHelper.closeFinally(cursor, e);
            throw e;
        }
        CloseHelper.closeFinally(cursor, null);

        for (ProfileEntry pair : profilesGroups) {
            query = "SELECT groupId FROM ProfileGroup WHERE groupUniqueName=?";
            Cursor groupCursor = database.rawQuery(query, new Object[]{pair.groupUniqueName});
            try {
                Long groupId = null;
                // A missing group leaves the profile's group id null, not its previous value.
                if (groupCursor.moveToFirst()) {
                    groupId = groupCursor.getLong(groupCursor.getColumnIndex("groupId"));
                }
                ((AlertSmsProfileEntity) pair.entity).setProfileGroupId(groupId);
            } catch (Throwable e) {
                CloseHelper.closeFinally(groupCursor, e);
                throw e;
            }
            CloseHelper.closeFinally(groupCursor, null);
        }

        database.setTransactionSuccessful();
        database.endTransaction();

        ArrayList<AlertSmsProfileEntity> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(profilesGroups, 10));
        for (ProfileEntry pair : profilesGroups) {
            result.add((AlertSmsProfileEntity) pair.entity);
        }

        return result;
    }
}
