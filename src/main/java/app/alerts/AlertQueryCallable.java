package app.alerts;

import android.database.Cursor;

import app.converters.Converters;
import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.ContactAddress;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several read queries against dao.database and maps the cursor rows, picking the
 * mapping by queryId. Cases 0 and 1 return a list of AlertSmsProfileEntity, case 2 a list of
 * AlertSmsProfileGroupEntity, case 3 the first group or null, case 4 the first profile or null,
 * and any other id the first column of the first row as a String or null. The return type is
 * Object, so a caller must cast to match the id it passed.
 */
public final class AlertQueryCallable implements Callable<Object> {
    public final int queryId;
    public final k2.x_2 statement;
    public final AlertProfileDao dao;

    /**
     * queryId is not checked here. Ids 0 to 4 select a fixed row mapping, and every other value,
     * negative ones included, falls through to the single-string default branch.
     */
    public AlertQueryCallable(AlertProfileDao dao, k2.x_2 statement, int queryId) {
        this.queryId = queryId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        ArrayList result;
        switch (this.queryId) {
            case 0: {
                Cursor cursor = L7.a_2.L(this.dao.database, this.statement);
                try {
                    // Column positions are looked up once by name, before the loop, and the loop
                    // then reads by position. These names must match the columns the statement
                    // selects, including "internalProfile", which lacks the "profile" prefix the
                    // others share.
                    int profileIdIndex = L2.f_2.w(cursor, "profileId");
                    int uniqueNameIndex = L2.f_2.w(cursor, "profileUniqueName");
                    int nameIndex = L2.f_2.w(cursor, "profileName");
                    int numbersIndex = L2.f_2.w(cursor, "profileNumbers");
                    int resendNumbersIndex = L2.f_2.w(cursor, "profileResendNumbers");
                    int internalIndex = L2.f_2.w(cursor, "internalProfile");
                    int imageIndex = L2.f_2.w(cursor, "profileImage");
                    int soundIndex = L2.f_2.w(cursor, "profileSound");
                    int soundNameIndex = L2.f_2.w(cursor, "profileSoundName");
                    int colorIndex = L2.f_2.w(cursor, "profileColor");
                    int regularExpressionIndex = L2.f_2.w(cursor, "profileRegularExpression");
                    int stylesIndex = L2.f_2.w(cursor, "profileStyles");
                    int keywordsIndex = L2.f_2.w(cursor, "profileKeywords");
                    int findAddressIndex = L2.f_2.w(cursor, "profileFindAddress");
                    int useDefaultNumbersIndex = L2.f_2.w(cursor, "profileUseDefaultNumbers");
                    int groupIdIndex = L2.f_2.w(cursor, "profileGroupId");
                    // The list is presized to the row count. A query with no rows yields an empty
                    // list, never null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // profileId is the only text-free column read with no isNull check, so the
                        // statement is expected never to return NULL here.
                        long profileId = cursor.getLong(profileIdIndex);
                        String uniqueName;
                        // Each nullable text column is tested with isNull first, so a NULL value
                        // reaches the entity as Java null rather than as whatever getString would
                        // give.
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
                        // The raw text, which may be null, goes straight to
                        // Converters.stringToList. What a NULL column turns into is decided there,
                        // not in this class.
                        ArrayList numbers = Converters.stringToList(numbersText);
                        String resendNumbersText;
                        if (cursor.isNull(resendNumbersIndex)) {
                            resendNumbersText = null;
                        } else {
                            resendNumbersText = cursor.getString(resendNumbersIndex);
                        }
                        ArrayList resendNumbers = Converters.stringToList(resendNumbersText);
                        // Flags are stored as integers, and any non-zero value reads as true.
                        // AlertSmsProfileUpdater only ever writes 1 or 0.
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
                        // The column named profileRegularExpression is turned into a
                        // ContactAddress through Converters.stringToContactAddress, not kept as
                        // pattern text.
                        ContactAddress regularExpression = Converters.stringToContactAddress(regularExpressionText);
                        String stylesText;
                        if (cursor.isNull(stylesIndex)) {
                            stylesText = null;
                        } else {
                            stylesText = cursor.getString(stylesIndex);
                        }
                        ArrayList styles = Converters.stringToStyles(stylesText);
                        // This applies the same null-then-convert rule as the other list columns,
                        // written inline.
                        ArrayList keywords = Converters.stringToList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                        boolean findAddress = cursor.getInt(findAddressIndex) != 0;
                        boolean useDefaultNumbers = cursor.getInt(useDefaultNumbersIndex) != 0;
                        // A NULL group column stays a null Long. A profile with no group is
                        // therefore distinct from one whose group id is 0.
                        Long groupId = null;
                        if (!cursor.isNull(groupIdIndex)) {
                            groupId = Long.valueOf(cursor.getLong(groupIdIndex));
                        }
                        // Arguments are positional. Swapping two String columns here, such as name
                        // and uniqueName, would compile and silently store each value in the other
                        // field.
                        result.add(new AlertSmsProfileEntity(profileId, uniqueName, name, numbers, resendNumbers, internal, image, sound, soundName, color, regularExpression, styles, keywords, findAddress, useDefaultNumbers, groupId));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // statement.c() runs only after the cursor has been closed.
                    this.statement.c();
                }
            }
            // This maps rows exactly as case 0 does, so the rows it sees depend only on the
            // statement passed in. Any column change must be made in both cases and in case 4.
            case 1: {
                Cursor cursor = L7.a_2.L(this.dao.database, this.statement);
                try {
                    int profileIdIndex = L2.f_2.w(cursor, "profileId");
                    int uniqueNameIndex = L2.f_2.w(cursor, "profileUniqueName");
                    int nameIndex = L2.f_2.w(cursor, "profileName");
                    int numbersIndex = L2.f_2.w(cursor, "profileNumbers");
                    int resendNumbersIndex = L2.f_2.w(cursor, "profileResendNumbers");
                    int internalIndex = L2.f_2.w(cursor, "internalProfile");
                    int imageIndex = L2.f_2.w(cursor, "profileImage");
                    int soundIndex = L2.f_2.w(cursor, "profileSound");
                    int soundNameIndex = L2.f_2.w(cursor, "profileSoundName");
                    int colorIndex = L2.f_2.w(cursor, "profileColor");
                    int regularExpressionIndex = L2.f_2.w(cursor, "profileRegularExpression");
                    int stylesIndex = L2.f_2.w(cursor, "profileStyles");
                    int keywordsIndex = L2.f_2.w(cursor, "profileKeywords");
                    int findAddressIndex = L2.f_2.w(cursor, "profileFindAddress");
                    int useDefaultNumbersIndex = L2.f_2.w(cursor, "profileUseDefaultNumbers");
                    int groupIdIndex = L2.f_2.w(cursor, "profileGroupId");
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
                        result.add(new AlertSmsProfileEntity(profileId, uniqueName, name, numbers, resendNumbers, internal, image, sound, soundName, color, regularExpression, styles, keywords, findAddress, useDefaultNumbers, groupId));
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.statement.c();
                }
            }
            // Groups are built through setters, with a new entity for every row. groupId is read
            // without a null check.
            case 2: {
                Cursor cursor = L7.a_2.L(this.dao.database, this.statement);
                try {
                    int groupIdIndex = L2.f_2.w(cursor, "groupId");
                    int groupNameIndex = L2.f_2.w(cursor, "groupName");
                    int groupIconIndex = L2.f_2.w(cursor, "groupIcon");
                    int groupUniqueNameIndex = L2.f_2.w(cursor, "groupUniqueName");
                    // No rows gives an empty list, never null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AlertSmsProfileGroupEntity group = new AlertSmsProfileGroupEntity();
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
                        group.setGroupUniqueName(groupUniqueName);
                        result.add(group);
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.statement.c();
                }
            }
            // Only the first row is mapped. Any further rows are ignored, and an empty result
            // returns null.
            case 3: {
                Cursor cursor = L7.a_2.L(this.dao.database, this.statement);
                try {
                    int groupIdIndex = L2.f_2.w(cursor, "groupId");
                    int groupNameIndex = L2.f_2.w(cursor, "groupName");
                    int groupIconIndex = L2.f_2.w(cursor, "groupIcon");
                    int groupUniqueNameIndex = L2.f_2.w(cursor, "groupUniqueName");
                    AlertSmsProfileGroupEntity group = null;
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
                        // This is the same null handling as the other group columns, written with
                        // a default of null instead of an else branch.
                        String groupUniqueName = null;
                        if (!cursor.isNull(groupUniqueNameIndex)) {
                            groupUniqueName = cursor.getString(groupUniqueNameIndex);
                        }
                        entity.setGroupUniqueName(groupUniqueName);
                        group = entity;
                    }
                    return group;
                } finally {
                    cursor.close();
                    this.statement.c();
                }
            }
            // This reads the same columns as case 0 but maps only the first row. It returns null
            // when there is none, so a caller expecting one profile must handle null.
            case 4: {
                Cursor cursor = L7.a_2.L(this.dao.database, this.statement);
                try {
                    int profileIdIndex = L2.f_2.w(cursor, "profileId");
                    int uniqueNameIndex = L2.f_2.w(cursor, "profileUniqueName");
                    int nameIndex = L2.f_2.w(cursor, "profileName");
                    int numbersIndex = L2.f_2.w(cursor, "profileNumbers");
                    int resendNumbersIndex = L2.f_2.w(cursor, "profileResendNumbers");
                    int internalIndex = L2.f_2.w(cursor, "internalProfile");
                    int imageIndex = L2.f_2.w(cursor, "profileImage");
                    int soundIndex = L2.f_2.w(cursor, "profileSound");
                    int soundNameIndex = L2.f_2.w(cursor, "profileSoundName");
                    int colorIndex = L2.f_2.w(cursor, "profileColor");
                    int regularExpressionIndex = L2.f_2.w(cursor, "profileRegularExpression");
                    int stylesIndex = L2.f_2.w(cursor, "profileStyles");
                    int keywordsIndex = L2.f_2.w(cursor, "profileKeywords");
                    int findAddressIndex = L2.f_2.w(cursor, "profileFindAddress");
                    int useDefaultNumbersIndex = L2.f_2.w(cursor, "profileUseDefaultNumbers");
                    int groupIdIndex = L2.f_2.w(cursor, "profileGroupId");
                    AlertSmsProfileEntity alertSmsProfileEntity = null;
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
                        // The sound name and colour columns use the same isNull guard as case 0,
                        // written inline.
                        String profileSoundName = cursor.isNull(soundNameIndex) ? null : cursor.getString(soundNameIndex);
                        String profileColor = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        ContactAddress regularExpression = Converters.stringToContactAddress(cursor.isNull(regularExpressionIndex) ? null : cursor.getString(regularExpressionIndex));
                        ArrayList styles = Converters.stringToStyles(cursor.isNull(stylesIndex) ? null : cursor.getString(stylesIndex));
                        ArrayList keywords = Converters.stringToList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                        boolean findAddress = cursor.getInt(findAddressIndex) != 0;
                        boolean useDefaultNumbers = cursor.getInt(useDefaultNumbersIndex) != 0;
                        Long groupId = null;
                        if (!cursor.isNull(groupIdIndex)) {
                            groupId = Long.valueOf(cursor.getLong(groupIdIndex));
                        }
                        alertSmsProfileEntity = new AlertSmsProfileEntity(profileId, uniqueName, name, numbers, resendNumbers, internal, image, sound, profileSoundName, profileColor, regularExpression, styles, keywords, findAddress, useDefaultNumbers, groupId);
                    }
                    return alertSmsProfileEntity;
                } finally {
                    cursor.close();
                    this.statement.c();
                }
            }
            // Every queryId outside 0 to 4 lands here. Column 0 is read by position, so the
            // statement's first selected column must be the wanted text. Null comes back both when
            // there are no rows and when that value is NULL, and a caller cannot tell the two
            // apart.
            default: {
                Cursor cursor = L7.a_2.L(this.dao.database, this.statement);
                try {
                    String value = null;
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getString(0);
                    }
                    return value;
                } finally {
                    cursor.close();
                    this.statement.c();
                }
            }
        }
    }
}
