/*
 * Writes alert profiles into SMSProfile, copies fields from the definitions SmsProfileManager
 * loads onto stored rows, and works out which bundled profiles still need to be stored.
 * saveProfile inserts or replaces one profile per call, each in its own transaction.
 * loadProfilesWithGroups compares the bundled definitions with the stored internal profiles and
 * attaches group ids, producing the list that ProfileDatabase.resaveProfiles passes back to
 * saveProfile. refreshProfileData only updates rows matched by unique name and never inserts.
 */
package app.alerts;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.alerts2.SmsProfileManager;
import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.ContactAddress;
import app.email.SmsProfileStyle;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.gallevio.firehouse.VyjezdSMS;

import converters.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProfileStore {
    /**
     * With withId, the entity's profileId is bound, so INSERT OR REPLACE overwrites the row with
     * that id. Without it, the id column is left out and AUTOINCREMENT adds a new row. Styles are
     * stored in reversed order, so styles A, B, C are saved as C, B, A, and a null style list
     * reaches the converter as null.
     */
    public static final synchronized void saveProfile(SupportSQLiteDatabase database, AlertSmsProfileEntity alertSmsProfileEntity, boolean withId) {
        // Fails at once on a null entity, before any SQL runs.
        Intrinsics.checkNotNullParameter(alertSmsProfileEntity, "alertSmsProfileEntity");

        ArrayList<SmsProfileStyle> profileStyles = alertSmsProfileEntity.getProfileStyles();
        // Reverses a copy of the caller's style list before it is written.
        if (profileStyles != null) {
            profileStyles = new ArrayList<>(profileStyles);
            Collections.reverse(profileStyles);
        }

        Iterable localProfileStyles = profileStyles;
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
            // Not written: the key adds id and type, so distinct styles clash (id 0 type 2, id 1
            // type 1) and would be dropped from the stored profile.
        }

        String insertSql;
        Object[] insertArgs;

        if(withId) {
            insertSql = "INSERT OR REPLACE INTO `SMSProfile` (`profileId`, `profileUniqueName`,`profileName`,`profileNumbers`,`profileResendNumbers`,`internalProfile`,`profileImage`,`profileSound`,`profileColor`,`profileRegularExpression`,`profileStyles`,`profileKeywords`,`profileFindAddress`,`profileUseDefaultNumbers`, `profileGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            insertArgs = new Object[]{alertSmsProfileEntity.getProfileId(), alertSmsProfileEntity.getProfileUniqueName(), alertSmsProfileEntity.getProfileName(), Converters.toJoinedString(alertSmsProfileEntity.getProfileNumbers()), Converters.toJoinedString(alertSmsProfileEntity.getProfileResendNumbers()), alertSmsProfileEntity.isInternalProfile(), alertSmsProfileEntity.getProfileImage(), alertSmsProfileEntity.getProfileSound(), alertSmsProfileEntity.getProfileColor(), Converters.contactAddressToString(alertSmsProfileEntity.getRegularExpression()), Converters.styleListToString(profileStyles != null ? CollectionsKt.toMutableList(profileStyles) : null), Converters.toJoinedString(alertSmsProfileEntity.getProfileKeywords()), alertSmsProfileEntity.isProfileFindAddress(), alertSmsProfileEntity.isProfileDefaultNumbers(), alertSmsProfileEntity.getProfileGroupId()};
        }else{
            insertSql = "INSERT OR REPLACE INTO `SMSProfile` (`profileUniqueName`,`profileName`,`profileNumbers`,`profileResendNumbers`,`internalProfile`,`profileImage`,`profileSound`,`profileColor`,`profileRegularExpression`,`profileStyles`,`profileKeywords`,`profileFindAddress`,`profileUseDefaultNumbers`, `profileGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            insertArgs = new Object[]{alertSmsProfileEntity.getProfileUniqueName(), alertSmsProfileEntity.getProfileName(), Converters.toJoinedString(alertSmsProfileEntity.getProfileNumbers()), Converters.toJoinedString(alertSmsProfileEntity.getProfileResendNumbers()), alertSmsProfileEntity.isInternalProfile(), alertSmsProfileEntity.getProfileImage(), alertSmsProfileEntity.getProfileSound(), alertSmsProfileEntity.getProfileColor(), Converters.contactAddressToString(alertSmsProfileEntity.getRegularExpression()), Converters.styleListToString(profileStyles), Converters.toJoinedString(alertSmsProfileEntity.getProfileKeywords()), alertSmsProfileEntity.isProfileFindAddress(), alertSmsProfileEntity.isProfileDefaultNumbers(), alertSmsProfileEntity.getProfileGroupId()};
        }

        // The insert runs in its own transaction. setTransactionSuccessful must come before
        // endTransaction, or the row is rolled back.
        database.beginTransaction();

        database.execSQL(
                insertSql,
                insertArgs);

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Each profile's ContactAddress is stored as Gson JSON, or NULL when it is absent, on the row
     * with the same unique name. Each group's name and icon go on the row with the same group
     * unique name. Profiles with a null unique name are skipped, and rows with no matching name
     * stay unchanged.
     */
    public static void refreshProfileData(SupportSQLiteDatabase db, VyjezdSMS context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<AlertSmsProfileGroupEntity> groups = SmsProfileManager.loadProfiles(context);

        // Groups every update into one commit, started in immediate rather than exclusive mode.
        db.beginTransactionNonExclusive();
        ContentValues contentValues;
        for (AlertSmsProfileGroupEntity group : groups) {
            Iterator profileIterator = group.getProfiles().iterator();

            while (profileIterator.hasNext()) {
                AlertSmsProfileEntity profile = (AlertSmsProfileEntity) profileIterator.next();
                String profileUnique = profile.getProfileUniqueName();
                if (profileUnique != null) {
                    contentValues = new ContentValues();
                    ContactAddress regularExpression = profile.getRegularExpression();
                    String regularExpressionStr = regularExpression != null ? GsonInstrumentation.toJson(new Gson(), regularExpression) : null;
                    contentValues.put("profileRegularExpression", regularExpressionStr);
                    // The unique name is bound as a parameter. CONFLICT_REPLACE applies only if
                    // the new values clash with a constraint.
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
     * Returns the bundled definitions that are not yet stored as internal profiles, each with
     * profileGroupId filled in. Example: definitions A, B and C, with A already in SMSProfile,
     * yield B and C. Each stored name removes only the first matching definition, so a name
     * defined twice keeps one copy.
     */
    public static final ArrayList loadProfilesWithGroups(SupportSQLiteDatabase database) {
        VyjezdSMS context = VyjezdSMS.instance;
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext()");

        List<AlertSmsProfileGroupEntity> groups = SmsProfileManager.loadProfiles(context);

        // Each profile is paired with its group's unique name so the group id can still be looked
        // up after filtering.
        ArrayList<Pair> profilesGroups = new ArrayList();
        for (AlertSmsProfileGroupEntity group : groups) {
            for (AlertSmsProfileEntity profile : group.getProfiles()) {
                profilesGroups.add(new Pair(profile, group.getGroupUniqueName()));
            }
        }
        String query;
        Cursor cursor;

        database.beginTransaction();
        cursor = database.query("SELECT profileUniqueName FROM SMSProfile WHERE internalProfile=?", new Object[]{1});

        // bundled profiles that are already stored are left out
        try {
            while (cursor.moveToNext()) {
                String profileUnique = cursor.getString(cursor.getColumnIndex("profileUniqueName"));
                int i = 0;
                int size = profilesGroups.size();
                // The size is read once; breaking right after the removal means that value is
                // never used against the shortened list.
                while (i < size) {
                    if (Intrinsics.areEqual(((AlertSmsProfileEntity) profilesGroups.get(i).getFirst()).getProfileUniqueName(), profileUnique)) {
                        profilesGroups.remove(i);
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable e) {
            // Closes the cursor and rethrows, as Kotlin's use block would.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);

        for (Pair pair : profilesGroups) {
            query = "SELECT groupId FROM ProfileGroup WHERE groupUniqueName=?";
            Cursor groupCursor = database.query(query, new Object[]{pair.getSecond()});
            try {
                Long groupId = null;
                // When no ProfileGroup row matches, the group id is set to null.
                if (groupCursor.moveToFirst()) {
                    groupId = groupCursor.getLong(groupCursor.getColumnIndex("groupId"));
                }
                ((AlertSmsProfileEntity) pair.getFirst()).setProfileGroupId(groupId);
            } catch (Throwable e) {
                CloseableKt.closeFinally(groupCursor, e);
                throw e;
            }
            CloseableKt.closeFinally(groupCursor, null);
        }

        database.setTransactionSuccessful();
        database.endTransaction();

        // Unwraps the remaining pairs into profiles, keeping the order of the definitions.
        ArrayList<AlertSmsProfileEntity> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(profilesGroups, 10));
        for (Pair pair : profilesGroups) {
            result.add((AlertSmsProfileEntity) pair.getFirst());
        }

        return result;
    }
}
