/*
 * Runs one prepared Room query and turns its cursor into entities, with queryId choosing how the
 * rows are read. Modes 0 and 1 build a list of AlertSmsProfileEntity, mode 2 a list of
 * AlertSmsProfileGroupEntity, mode 3 a single group or null and mode 4 a single profile or null.
 * Any other mode returns the first column of the first row as a String or null. AlertProfileDao
 * creates instances with a query whose arguments it has already bound and hands them to
 * CoroutinesRoom, which invokes call(). Each branch closes its cursor and then releases the query
 * in a finally block, so both happen whether mapping succeeds or throws.
 */
package app.alerts;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.Converters;
import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.ContactAddress;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AlertQueryCallable implements Callable<Object> {
    /**
     * Selects the branch in call() and so also the shape of the result. A caller must pair each id
     * with a query whose columns match that branch.
     */
    public final int queryId;
    /**
     * Arrives with its arguments already bound by the DAO; call() binds nothing itself.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Used only for its database field, which every branch queries.
     */
    public final AlertProfileDao dao;

    public AlertQueryCallable(AlertProfileDao dao, RoomSQLiteQuery statement, int queryId) {
        this.queryId = queryId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Shared by the list branches 0, 1 and 2; the single-row branches return a variable of
        // their own.
        ArrayList result;
        switch (this.queryId) {
            case 0: {
                // false skips DBUtil's optional in-memory copy of the cursor. null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop, so the column order of
                    // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw
                    // before any row is read.
                    int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                    int uniqueNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUniqueName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileName");
                    int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileNumbers");
                    int resendNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileResendNumbers");
                    int internalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalProfile");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
                    int soundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileSound");
                    int soundNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileSoundName");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
                    int regularExpressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileRegularExpression");
                    int stylesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileStyles");
                    int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileKeywords");
                    int findAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileFindAddress");
                    int useDefaultNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUseDefaultNumbers");
                    // The last lookup, and the only numeric column that is read into a nullable
                    // value.
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileGroupId");
                    // Sized to the row count, so 12 profiles allocate exactly 12 slots. An empty
                    // result gives an empty list, never null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long profileId = cursor.getLong(profileIdIndex);
                        String uniqueName;
                        // Each text column is tested with isNull first, so a SQL NULL becomes a
                        // Java null without calling getString on it.
                        if (cursor.isNull(uniqueNameIndex)) {
                            uniqueName = null;
                        } else {
                            uniqueName = cursor.getString(uniqueNameIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String numbersText;
                        if (cursor.isNull(numbersIndex)) {
                            numbersText = null;
                        } else {
                            numbersText = cursor.getString(numbersIndex);
                        }
                        // The stored text, or null, goes to the converter, which builds the list.
                        // What it returns for null is decided inside Converters.
                        ArrayList numbers = Converters.stringToList(numbersText);
                        String resendNumbersText;
                        if (cursor.isNull(resendNumbersIndex)) {
                            resendNumbersText = null;
                        } else {
                            resendNumbersText = cursor.getString(resendNumbersIndex);
                        }
                        ArrayList resendNumbers = Converters.stringToList(resendNumbersText);
                        // SQLite has no boolean type, so flags are stored as integers: 0 reads as
                        // false, and any other value, such as 1 or 2, reads as true.
                        boolean internal = cursor.getInt(internalIndex) != 0;
                        String image;
                        if (cursor.isNull(imageIndex)) {
                            image = null;
                        } else {
                            image = cursor.getString(imageIndex);
                        }
                        String sound;
                        if (cursor.isNull(soundIndex)) {
                            sound = null;
                        } else {
                            sound = cursor.getString(soundIndex);
                        }
                        String soundName;
                        if (cursor.isNull(soundNameIndex)) {
                            soundName = null;
                        } else {
                            soundName = cursor.getString(soundNameIndex);
                        }
                        String color;
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        } else {
                            color = cursor.getString(colorIndex);
                        }
                        String regularExpressionText;
                        if (cursor.isNull(regularExpressionIndex)) {
                            regularExpressionText = null;
                        } else {
                            regularExpressionText = cursor.getString(regularExpressionIndex);
                        }
                        // stringToContactAddress decodes this column into a ContactAddress, unlike
                        // the other text columns, which stay strings or become lists.
                        ContactAddress regularExpression = Converters.stringToContactAddress(regularExpressionText);
                        String stylesText;
                        if (cursor.isNull(stylesIndex)) {
                            stylesText = null;
                        } else {
                            stylesText = cursor.getString(stylesIndex);
                        }
                        // Styles have their own converter, while keywords use the same list
                        // converter as the two number columns.
                        ArrayList styles = Converters.stringToStyles(stylesText);
                        ArrayList keywords = Converters.stringToList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                        boolean findAddress = cursor.getInt(findAddressIndex) != 0;
                        boolean useDefaultNumbers = cursor.getInt(useDefaultNumbersIndex) != 0;
                        // groupId stays a boxed Long, so a profile with no group keeps null
                        // instead of becoming 0. A stored 7 becomes Long 7.
                        Long groupId = null;
                        if (!cursor.isNull(groupIdIndex)) {
                            groupId = Long.valueOf(cursor.getLong(groupIdIndex));
                        }
                        // The arguments follow the constructor's parameter order. Adding a column
                        // means changing this call, the index lookups and the update adapter's
                        // binding together.
                        result.add(new AlertSmsProfileEntity(profileId, uniqueName, name, numbers, resendNumbers, internal, image, sound, soundName, color, regularExpression, styles, keywords, findAddress, useDefaultNumbers, groupId));
                    }
                    // The finally block still runs after this return, so the cursor is closed
                    // before the caller gets the list.
                    return result;
                } finally {
                    cursor.close();
                    // statement.release() runs only after the cursor has been closed.
                    this.statement.release();
                }
            }
            // Reads rows exactly as mode 0 does; the two modes differ only in the query the caller
            // supplies.
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                    int uniqueNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUniqueName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileName");
                    int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileNumbers");
                    int resendNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileResendNumbers");
                    int internalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalProfile");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
                    int soundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileSound");
                    int soundNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileSoundName");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
                    int regularExpressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileRegularExpression");
                    int stylesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileStyles");
                    int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileKeywords");
                    int findAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileFindAddress");
                    int useDefaultNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUseDefaultNumbers");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileGroupId");
                    // As in mode 0, an empty result gives an empty list.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long profileId = cursor.getLong(profileIdIndex);
                        String uniqueName;
                        if (cursor.isNull(uniqueNameIndex)) {
                            uniqueName = null;
                        } else {
                            uniqueName = cursor.getString(uniqueNameIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String numbersText;
                        if (cursor.isNull(numbersIndex)) {
                            numbersText = null;
                        } else {
                            numbersText = cursor.getString(numbersIndex);
                        }
                        ArrayList numbers = Converters.stringToList(numbersText);
                        String resendNumbersText;
                        if (cursor.isNull(resendNumbersIndex)) {
                            resendNumbersText = null;
                        } else {
                            resendNumbersText = cursor.getString(resendNumbersIndex);
                        }
                        ArrayList resendNumbers = Converters.stringToList(resendNumbersText);
                        // Same flag rule as mode 0: any nonzero value is true.
                        boolean internal = cursor.getInt(internalIndex) != 0;
                        String image;
                        if (cursor.isNull(imageIndex)) {
                            image = null;
                        } else {
                            image = cursor.getString(imageIndex);
                        }
                        String sound;
                        if (cursor.isNull(soundIndex)) {
                            sound = null;
                        } else {
                            sound = cursor.getString(soundIndex);
                        }
                        String soundName;
                        if (cursor.isNull(soundNameIndex)) {
                            soundName = null;
                        } else {
                            soundName = cursor.getString(soundNameIndex);
                        }
                        String color;
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        } else {
                            color = cursor.getString(colorIndex);
                        }
                        String regularExpressionText;
                        if (cursor.isNull(regularExpressionIndex)) {
                            regularExpressionText = null;
                        } else {
                            regularExpressionText = cursor.getString(regularExpressionIndex);
                        }
                        ContactAddress regularExpression = Converters.stringToContactAddress(regularExpressionText);
                        String stylesText;
                        if (cursor.isNull(stylesIndex)) {
                            stylesText = null;
                        } else {
                            stylesText = cursor.getString(stylesIndex);
                        }
                        ArrayList styles = Converters.stringToStyles(stylesText);
                        ArrayList keywords = Converters.stringToList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                        boolean findAddress = cursor.getInt(findAddressIndex) != 0;
                        boolean useDefaultNumbers = cursor.getInt(useDefaultNumbersIndex) != 0;
                        Long groupId = null;
                        if (!cursor.isNull(groupIdIndex)) {
                            groupId = Long.valueOf(cursor.getLong(groupIdIndex));
                        }
                        // Rows are added in cursor order, so the supplied query's ORDER BY is
                        // kept.
                        result.add(new AlertSmsProfileEntity(profileId, uniqueName, name, numbers, resendNumbers, internal, image, sound, soundName, color, regularExpression, styles, keywords, findAddress, useDefaultNumbers, groupId));
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Builds groups with the no-argument constructor and setters, unlike profiles, which
            // are built in a single constructor call.
            case 2: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
                    int groupIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupIcon");
                    int groupUniqueNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupUniqueName");
                    // One group per row, in the order the supplied query returns them.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AlertSmsProfileGroupEntity group = new AlertSmsProfileGroupEntity();
                        // groupId is read directly as a long; the other three columns are nullable
                        // text.
                        group.setGroupId(cursor.getLong(groupIdIndex));
                        String groupName;
                        if (cursor.isNull(groupNameIndex)) {
                            groupName = null;
                        } else {
                            groupName = cursor.getString(groupNameIndex);
                        }
                        group.setGroupName(groupName);
                        String groupIcon;
                        if (cursor.isNull(groupIconIndex)) {
                            groupIcon = null;
                        } else {
                            groupIcon = cursor.getString(groupIconIndex);
                        }
                        group.setGroupIcon(groupIcon);
                        String groupUniqueName;
                        if (cursor.isNull(groupUniqueNameIndex)) {
                            groupUniqueName = null;
                        } else {
                            groupUniqueName = cursor.getString(groupUniqueNameIndex);
                        }
                        // Each setter is independent, so the order of these calls does not affect
                        // the result.
                        group.setGroupUniqueName(groupUniqueName);
                        result.add(group);
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Uses moveToFirst instead of a loop, so only the first row is mapped. With the DAO's
            // LIMIT 1 query, a name that matches no group returns null.
            case 3: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
                    int groupIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupIcon");
                    int groupUniqueNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupUniqueName");
                    AlertSmsProfileGroupEntity group = null;
                    // moveToFirst returns false on an empty cursor, which skips the mapping and
                    // leaves group null.
                    if (cursor.moveToFirst()) {
                        AlertSmsProfileGroupEntity entity = new AlertSmsProfileGroupEntity();
                        entity.setGroupId(cursor.getLong(groupIdIndex));
                        String groupName;
                        if (cursor.isNull(groupNameIndex)) {
                            groupName = null;
                        } else {
                            groupName = cursor.getString(groupNameIndex);
                        }
                        entity.setGroupName(groupName);
                        String groupIcon;
                        if (cursor.isNull(groupIconIndex)) {
                            groupIcon = null;
                        } else {
                            groupIcon = cursor.getString(groupIconIndex);
                        }
                        entity.setGroupIcon(groupIcon);
                        // Starts as null and is overwritten only when the column holds a value,
                        // which gives the same result as the if-else form above.
                        String groupUniqueName = null;
                        if (!cursor.isNull(groupUniqueNameIndex)) {
                            groupUniqueName = cursor.getString(groupUniqueNameIndex);
                        }
                        entity.setGroupUniqueName(groupUniqueName);
                        group = entity;
                    }
                    // With no matching row the caller gets null, not an exception.
                    return group;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Same column mapping as modes 0 and 1, but only the first row is mapped. An empty
            // result gives null.
            case 4: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                    int uniqueNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUniqueName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileName");
                    int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileNumbers");
                    int resendNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileResendNumbers");
                    int internalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalProfile");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
                    int soundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileSound");
                    int soundNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileSoundName");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
                    int regularExpressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileRegularExpression");
                    int stylesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileStyles");
                    int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileKeywords");
                    int findAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileFindAddress");
                    int useDefaultNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUseDefaultNumbers");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileGroupId");
                    AlertSmsProfileEntity alertSmsProfileEntity = null;
                    // Only the first row is mapped, even if the query returns several.
                    if (cursor.moveToFirst()) {
                        long profileId = cursor.getLong(profileIdIndex);
                        String uniqueName;
                        if (cursor.isNull(uniqueNameIndex)) {
                            uniqueName = null;
                        } else {
                            uniqueName = cursor.getString(uniqueNameIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String numbersText;
                        if (cursor.isNull(numbersIndex)) {
                            numbersText = null;
                        } else {
                            numbersText = cursor.getString(numbersIndex);
                        }
                        ArrayList numbers = Converters.stringToList(numbersText);
                        String resendNumbersText;
                        if (cursor.isNull(resendNumbersIndex)) {
                            resendNumbersText = null;
                        } else {
                            resendNumbersText = cursor.getString(resendNumbersIndex);
                        }
                        ArrayList resendNumbers = Converters.stringToList(resendNumbersText);
                        // 1 becomes true and 0 becomes false.
                        boolean internal = cursor.getInt(internalIndex) != 0;
                        String image;
                        if (cursor.isNull(imageIndex)) {
                            image = null;
                        } else {
                            image = cursor.getString(imageIndex);
                        }
                        String sound = null;
                        if (!cursor.isNull(soundIndex)) {
                            sound = cursor.getString(soundIndex);
                        }
                        // These ternaries make the same null test as the if blocks above, written
                        // inline.
                        String profileSoundName = cursor.isNull(soundNameIndex) ? null : cursor.getString(soundNameIndex);
                        String profileColor = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        // The null tests are folded into the converter calls, so a NULL column
                        // passes null to the converter.
                        ContactAddress regularExpression = Converters.stringToContactAddress(cursor.isNull(regularExpressionIndex) ? null : cursor.getString(regularExpressionIndex));
                        ArrayList styles = Converters.stringToStyles(cursor.isNull(stylesIndex) ? null : cursor.getString(stylesIndex));
                        ArrayList keywords = Converters.stringToList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                        boolean findAddress = cursor.getInt(findAddressIndex) != 0;
                        boolean useDefaultNumbers = cursor.getInt(useDefaultNumbersIndex) != 0;
                        Long groupId = null;
                        if (!cursor.isNull(groupIdIndex)) {
                            groupId = Long.valueOf(cursor.getLong(groupIdIndex));
                        }
                        // Assigned only inside this block, so the return below gives null when the
                        // cursor had no row.
                        alertSmsProfileEntity = new AlertSmsProfileEntity(profileId, uniqueName, name, numbers, resendNumbers, internal, image, sound, profileSoundName, profileColor, regularExpression, styles, keywords, findAddress, useDefaultNumbers, groupId);
                    }
                    return alertSmsProfileEntity;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Reads column 0 by position, not by name, so this mode fits any query whose wanted
            // value is in its first column.
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    String value = null;
                    // The && stops before isNull when there is no row, so an empty cursor never
                    // reads column 0. No row and a NULL value both give null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getString(0);
                    }
                    return value;
                } finally {
                    // Closing and releasing still happen when the query found nothing.
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }
}
