/*
 * Reads calls and alert profiles out of an older table layout and writes them into newly created
 * tables during a database upgrade. loadByVersion picks a reader by version number and returns a
 * ListPair whose first list holds Call objects and whose second holds AlertSmsProfileEntity
 * objects. migrate takes that pair and, by its own version number, creates the matching tables and
 * writes the pair into them. The version 2 path then creates profile groups, links stored internal
 * profiles to them and adds bundled profiles that are not yet stored. Most methods are static
 * synchronized and so share the class lock.
 */
package app.alerts;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import android.graphics.Color;

import app.alerts2.SmsProfileManager;
import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.Call;
import app.email.ContactAddress;
import app.email.ListPair;
import app.email.SmsProfileStyle;

import com.gallevio.firehouse.VyjezdSMS;

import converters.Converters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class ProfileDatabase {

    /**
     * Ten migration descriptors. In each, the first two arguments are consecutive numbers, and
     * together they cover 1 to 12 except the step from 7 to 8.
     */
    public static final DatabaseMigration typeFirst = new DatabaseMigration(1, 2, 2);
    public static final DatabaseMigration typeSecond = new DatabaseMigration(2, 3, 3);
    public static final DatabaseMigration typeThird = new DatabaseMigration(3, 4, 4);
    public static final DatabaseMigration typeFourth = new DatabaseMigration(4, 5, 5);
    public static final DatabaseMigration typeFifth = new DatabaseMigration(5, 6, 6);
    public static final DatabaseMigration typeSixth = new DatabaseMigration(6, 7, 7);
    public static final DatabaseMigration typeSeventh = new DatabaseMigration(8, 9, 8);
    public static final DatabaseMigration typeEighth = new DatabaseMigration(9, 10, 9);
    public static final DatabaseMigration typeNinth = new DatabaseMigration(10, 11, 0);
    public static final DatabaseMigration typeTenth = new DatabaseMigration(11, 12, 1);

    /**
     * Version 1 reads the snake_case calls and profile tables, and version 2 reads the Call and
     * SMSProfile tables. Any other number returns null, and both writers skip a null pair.
     */
    public synchronized static ListPair loadByVersion(SupportSQLiteDatabase database, int version) {
        switch (version) {
            case 1:
                return loadLegacyCalls(database);
            case 2:
                return loadCalls(database);
        }
        return null;
    }

    /**
     * Reads every row of the calls table, newest _id first, into Call objects without coordinates,
     * then adds the profile table through loadProfiles. The transaction only reads, and it is
     * marked successful once the loop ends.
     */
    public static ListPair loadLegacyCalls(SupportSQLiteDatabase database) {
        ArrayList callList;
        // Load Calls from DB
        synchronized (ProfileDatabase.class) {
            callList = new ArrayList();

            database.beginTransaction();
            String query = "SELECT * FROM calls ORDER BY _id DESC";
            Cursor cursor = database.query(query);

            // Legacy rows keep the date and the time in two text columns. Joining them with one
            // space lets this day.month.year hour:minute:second pattern parse them in one step.
            SimpleDateFormat ss = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

            // On an empty table, moveToFirst leaves the cursor after the last row, so the loop
            // never runs and the list stays empty.
            cursor.moveToFirst();
            // looping through all rows and adding to list
            while (cursor.isAfterLast() == false) {
                Date datetime = Calendar.getInstance().getTime();
                try {
                    String str = cursor.getString(cursor.getColumnIndexOrThrow("date")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("time"));
                    datetime = ss.parse(str);
                } catch (Exception ex) {
                    // an unreadable date keeps the current time
                }

                if (datetime == null) {
                    datetime = Calendar.getInstance().getTime();
                }


                long call = cursor.getLong(cursor.getColumnIndex("best_profile_id"));

                Integer type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                String sub_type = cursor.getString(cursor.getColumnIndexOrThrow("sub_type"));
                String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                String other = cursor.getString(cursor.getColumnIndexOrThrow("other"));
                int answer = cursor.getInt(cursor.getColumnIndexOrThrow("answer"));
                String technics = cursor.getString(cursor.getColumnIndexOrThrow("technics"));
                Long bestProfileID = call;

                // The id given here is never written: writeRecords leaves callId out of its
                // insert, so AUTOINCREMENT assigns the stored id. The coordinate slots that
                // loadCalls fills stay null, because this table has none.
                callList.add(new Call(0L, type, sub_type, datetime, address, other, answer, technics, bestProfileID, null, null, null, null));

                cursor.moveToNext();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            cursor.close();
        }

        // Called after the lock is released. loadProfiles is synchronized on the same class and
        // reads in its own transaction.
        ArrayList profileList = loadProfiles(database);

        return new ListPair(callList, profileList);
    }

    /**
     * Runs the same loop over the Call table, whose columns match the ones createTablesV1 creates.
     * time is read as epoch milliseconds, and an SQL NULL latitude or longitude becomes a null
     * Double. Profiles come from loadSmsProfiles.
     */
    public static ListPair loadCalls(SupportSQLiteDatabase database) {
        ArrayList callList;
        // Load Calls from DB
        synchronized (ProfileDatabase.class) {
            callList = new ArrayList();

            database.beginTransaction();
            String query = "SELECT * FROM Call ORDER BY callId DESC";
            Cursor cursor = database.query(query);

            cursor.moveToFirst();
            // looping through all rows and adding to list
            while (cursor.isAfterLast() == false) {
                long time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                Date datetime = new Date(time);

                Integer type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                String sub_type = cursor.getString(cursor.getColumnIndexOrThrow("subType"));
                String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                String other = cursor.getString(cursor.getColumnIndexOrThrow("other"));
                int answer = cursor.getInt(cursor.getColumnIndexOrThrow("answer"));
                String technics = cursor.getString(cursor.getColumnIndexOrThrow("technics"));
                Long bestProfileID = cursor.getLong(cursor.getColumnIndex("bestProfileID"));
                // isNull is checked first because getDouble cannot return null, so a missing
                // coordinate stays absent instead of becoming a number.
                Double latitude = cursor.isNull(cursor.getColumnIndex("latitude")) ? null : cursor.getDouble(cursor.getColumnIndex("latitude"));
                Double longitude = cursor.isNull(cursor.getColumnIndex("longitude")) ? null : cursor.getDouble(cursor.getColumnIndex("longitude"));

                callList.add(new Call(0L, type, sub_type, datetime, address, other, answer, technics, bestProfileID, latitude, longitude, null, null));

                cursor.moveToNext();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            cursor.close();
        }

        ArrayList profileList = loadSmsProfiles(database);

        return new ListPair(callList, profileList);
    }

    /**
     * Reads the snake_case profile table by ascending name. List columns are reshaped into a
     * bracketed form before Converters.toStringList parses them. A ContactAddress is built from
     * the info-order list and the regex column.
     */
    public synchronized static ArrayList loadProfiles(SupportSQLiteDatabase database) {
        ArrayList profiles = new ArrayList();

        database.beginTransaction();
        String query = "SELECT * FROM profile ORDER BY name ASC";
        Cursor cursor = database.query(query);

        cursor.moveToFirst();
        // looping through all rows and adding to list
        while (cursor.isAfterLast() == false) {

            ContactAddress caddr = new ContactAddress(null, null);

            String event_info_order = cursor.getString(cursor.getColumnIndexOrThrow("event_info_order"));
            String event_numbers = cursor.getString(cursor.getColumnIndexOrThrow("event_numbers"));
            String event_resend_numbers = cursor.getString(cursor.getColumnIndexOrThrow("event_resend_numbers"));
            String profileKeywords = cursor.getString(cursor.getColumnIndexOrThrow("profileKeywords"));
            String regex = cursor.getString(cursor.getColumnIndexOrThrow("event_regexp"));


            // event_info_order is wrapped exactly as stored. The three columns below are changed
            // only when they are non-null and non-empty, so null or empty values reach the
            // converter unchanged.
            event_info_order = "[" + event_info_order + "]";
            if (event_numbers != null && event_numbers.isEmpty() == false) {
                // Drops the last character before bracketing. Example: a stored value of 6
                // characters becomes its first 5 characters inside [ and ].
                event_numbers = event_numbers.substring(0, event_numbers.length() - 1);
                event_numbers = "[" + event_numbers + "]";
            }
            if (event_resend_numbers != null && event_resend_numbers.isEmpty() == false) {
                event_resend_numbers = event_resend_numbers.substring(0, event_resend_numbers.length() - 1);
                event_resend_numbers = "[" + event_resend_numbers + "]";
            }
            if (profileKeywords != null && profileKeywords.isEmpty() == false) {
                profileKeywords = profileKeywords.substring(0, profileKeywords.length() - 1);
                profileKeywords = "[" + profileKeywords + "]";
            }


            List<String> info_order = Converters.toStringList(event_info_order);

            // The info-order entries become the addresses and event_regexp becomes the expression.
            // The resulting ContactAddress fills the entity's regular-expression slot.
            caddr.setAddresses(info_order.toArray(new String[0]));
            caddr.setRegularExpression(regex);

            // Integer flags become booleans by comparison with 1, so any other stored value reads
            // as false. The sound-name column fills the slot that loadSmsProfiles leaves null.
            profiles.add(new AlertSmsProfileEntity(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("unique_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    Converters.toStringList(event_numbers),
                    Converters.toStringList(event_resend_numbers), (cursor.getInt(cursor.getColumnIndexOrThrow("event_internal")) == 1), cursor.getString(cursor.getColumnIndexOrThrow("event_image")),
                    cursor.getString(cursor.getColumnIndexOrThrow("event_sound")), cursor.getString(cursor.getColumnIndexOrThrow("event_sound_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("event_color")),
                    caddr,
                    Converters.toProfileStyles(cursor.getString(cursor.getColumnIndexOrThrow("profileStyles"))),
                    Converters.toStringList(profileKeywords),
                    (cursor.getInt(cursor.getColumnIndexOrThrow("find_event_address")) == 1),
                    (cursor.getInt(cursor.getColumnIndexOrThrow("event_use_default_numbers")) == 1), null));

            cursor.moveToNext();
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        cursor.close();
        return profiles;
    }

    /**
     * Reads SMSProfile in the layout that createTablesV1 builds (profileNumbers,
     * eventResendNumbers, regularExpression, useDefaultNumbers), ordered by profileName. The
     * regularExpression text is turned back into a ContactAddress, and the sound-name slot is null
     * because this table has no such column.
     */
    public synchronized static ArrayList loadSmsProfiles(SupportSQLiteDatabase database) {
        ArrayList profiles = new ArrayList();

        database.beginTransaction();
        String query = "SELECT * FROM SMSProfile ORDER BY profileName ASC";
        Cursor cursor = database.query(query);

        cursor.moveToFirst();
        // looping through all rows and adding to list
        while (cursor.isAfterLast() == false) {

            String profileNumbers = cursor.getString(cursor.getColumnIndexOrThrow("profileNumbers"));
            String eventResendNumbers = cursor.getString(cursor.getColumnIndexOrThrow("eventResendNumbers"));
            String keywords = cursor.getString(cursor.getColumnIndexOrThrow("profileKeywords"));
            ContactAddress profileRegularExpression = Converters.toContactAddress(cursor.getString(cursor.getColumnIndexOrThrow("regularExpression")));

            profiles.add(new AlertSmsProfileEntity(cursor.getLong(cursor.getColumnIndexOrThrow("profileId")),
                    cursor.getString(cursor.getColumnIndexOrThrow("profileUniqueName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("profileName")),
                    Converters.toStringList(profileNumbers),
                    Converters.toStringList(eventResendNumbers),
                    (cursor.getInt(cursor.getColumnIndexOrThrow("internalProfile")) == 1),
                    cursor.getString(cursor.getColumnIndexOrThrow("profileImage")),
                    cursor.getString(cursor.getColumnIndexOrThrow("profileSound")),
                    null,
                    cursor.getString(cursor.getColumnIndexOrThrow("profileColor")),
                    profileRegularExpression,
                    Converters.toProfileStyles(cursor.getString(cursor.getColumnIndexOrThrow("profileStyles"))),
                    Converters.toStringList(keywords),
                    (cursor.getInt(cursor.getColumnIndexOrThrow("profileFindAddress")) == 1),
                    (cursor.getInt(cursor.getColumnIndexOrThrow("useDefaultNumbers")) == 1), null));

            cursor.moveToNext();
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        cursor.close();

        return profiles;
    }

    /**
     * Builds the tables that writeRecords fills: SMSProfile with an explicit profileId key, Call
     * with a required bestProfileID, and CallPhoto. Because of IF NOT EXISTS, a table that already
     * exists is left as it is.
     */
    public synchronized static void createTablesV1(SupportSQLiteDatabase db) {
        // Create SMSProfile table
        db.execSQL("CREATE TABLE IF NOT EXISTS `SMSProfile` (`profileId` INTEGER NOT NULL, `profileUniqueName` TEXT, `profileName` TEXT, `profileNumbers` TEXT, `eventResendNumbers` TEXT, `internalProfile` INTEGER NOT NULL, `profileImage` TEXT, `profileSound` TEXT, `profileColor` TEXT, `regularExpression` TEXT, `profileStyles` TEXT, `profileKeywords` TEXT, `separator` TEXT, `profileFindAddress` INTEGER NOT NULL, `useDefaultNumbers` INTEGER NOT NULL, PRIMARY KEY(`profileId`))");

        // Create Call table
        db.execSQL("CREATE TABLE IF NOT EXISTS `Call` (`callId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `time` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL)");

        // Create CallPhoto table
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallPhoto` (`photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoPath` TEXT NOT NULL, `callId` INTEGER NOT NULL)");
    }

    /**
     * Builds the tables that writeLegacyRecords and ProfileStore.saveProfile fill. SMSProfile gets
     * an AUTOINCREMENT key, renamed resend, regex and default-number columns, no separator column
     * and a nullable profileGroupId. A ProfileGroup table is added, Call's bestProfileID becomes
     * nullable, and no CallPhoto table is created.
     */
    public synchronized static void createTablesV2(SupportSQLiteDatabase db) {
        // Create SMSProfile table
        db.execSQL("CREATE TABLE IF NOT EXISTS `SMSProfile` (`profileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileUniqueName` TEXT, `profileName` TEXT, `profileNumbers` TEXT, `profileResendNumbers` TEXT, `internalProfile` INTEGER NOT NULL, `profileImage` TEXT, `profileSound` TEXT, `profileColor` TEXT, `profileRegularExpression` TEXT, `profileStyles` TEXT, `profileKeywords` TEXT, `profileFindAddress` INTEGER NOT NULL, `profileUseDefaultNumbers` INTEGER NOT NULL, `profileGroupId` INTEGER)");

        // Create ProfileGroup table
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileGroup` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT NOT NULL, `groupIcon` TEXT NOT NULL, `groupUniqueName` TEXT NOT NULL)");

        // Create Call table
        db.execSQL("CREATE TABLE IF NOT EXISTS `Call` (`callId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `time` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER, `latitude` REAL, `longitude` REAL)");
    }


    /**
     * Case 2 depends on its order. Profiles must be stored before fillProfileGroups links the
     * internal ones. Groups must exist before resaveProfiles looks up group ids and checks which
     * bundled profiles are already present. Any other start version writes nothing and only starts
     * a profile sync.
     */
    public synchronized static void migrate(SupportSQLiteDatabase db, VyjezdSMS context, ListPair pair, int startVersion) {
        switch (startVersion) {
            case 1:
                createTablesV1(db);
                writeRecords(db, pair);
                break;
            case 2:
                createTablesV2(db);
                writeLegacyRecords(db, pair);
                fillProfileGroups(db);
                resaveProfiles(db);
                break;
            default:
                SmsProfileManager.startSync(context);
                break;
        }
    }

    /**
     * Copies a version 1 pair into the createTablesV1 tables. Calls are inserted without callId,
     * latitude and longitude, so ids come from AUTOINCREMENT and the coordinates stay NULL.
     * Profiles keep their profileId, so INSERT OR REPLACE overwrites any row with that id.
     */
    public synchronized static void writeRecords(SupportSQLiteDatabase db, ListPair pair) {
        if (pair != null) {
            ArrayList<Call> callList = (ArrayList<Call>) pair.first;
            ArrayList<AlertSmsProfileEntity> smsList = (ArrayList<AlertSmsProfileEntity>) pair.second;
            boolean hasDefaultStyle;
            for (Call call : callList) {
                db.execSQL("INSERT OR REPLACE INTO `Call` (`type`,`subType`,`time`,`address`,`other`,`answer`,`technics`,`bestProfileID`) VALUES (?,?,?,?,?,?,?,?)", new Object[]{call.type, call.subType, Converters.dateToLong(call.datetime), call.address, call.other, call.answer, call.technics, call.bestProfileId});
            }

            for (AlertSmsProfileEntity profile : smsList) {
                // A profile that has both a colour and styles, but no style with component id 0,
                // gets one style built from its colour. Example: a colour plus styles with ids 3
                // and 5 adds one style. A profile with no colour or no styles is left unchanged.
                if ((profile.getProfileColor() != null && !profile.getProfileColor().isEmpty()) && (profile.getProfileStyles() != null && !profile.getProfileStyles().isEmpty())) {
                    hasDefaultStyle = false;
                    for (SmsProfileStyle style : profile.getProfileStyles()) {
                        if (style.getComponentId() == 0) {
                            hasDefaultStyle = true;
                        }
                    }
                    if (hasDefaultStyle == false) {
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse. The exception leaves writeRecords with the rows inserted so far
                        // already written.
                        int color = Color.parseColor(profile.getProfileColor());
                        SmsProfileStyle style = new SmsProfileStyle(0, 0, 15);
                        style.clearComponentId();
                        style.setComponentValue(color);
                        style.setComponentType(4);

                        // The style is appended to the list the entity returns, so it is included
                        // when profileStyles is serialized below.
                        profile.getProfileStyles().add(style);
                    }
                }
                // The separator column is bound as null. Numbers, keywords, styles and the
                // ContactAddress are turned into text by Converters.
                db.execSQL("INSERT OR REPLACE INTO `SMSProfile` (`profileId`,`profileUniqueName`,`profileName`,`profileNumbers`,`eventResendNumbers`,`internalProfile`,`profileImage`,`profileSound`,`profileColor`,`regularExpression`,`profileStyles`,`profileKeywords`,`separator`,`profileFindAddress`,`useDefaultNumbers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{profile.getProfileId(), profile.getProfileUniqueName(), profile.getProfileName(), Converters.toJoinedString(profile.getProfileNumbers()), Converters.toJoinedString(profile.getProfileResendNumbers()), profile.isInternalProfile(), profile.getProfileImage(), profile.getProfileSound(), profile.getProfileColor(), Converters.contactAddressToString(profile.getRegularExpression()), Converters.styleListToString(profile.getProfileStyles()), Converters.toJoinedString(profile.getProfileKeywords()), null, profile.isProfileFindAddress(), profile.isProfileDefaultNumbers()});
            }

        }
    }

    /**
     * Copies a version 2 pair into the createTablesV2 tables: calls with their coordinates and
     * their time as epoch milliseconds, and each profile through saveProfile with its id kept.
     */
    public static void writeLegacyRecords(SupportSQLiteDatabase db, ListPair pair) {
        if (pair != null) {
            ArrayList<Call> callList = (ArrayList<Call>) pair.first;
            ArrayList<AlertSmsProfileEntity> smsList = (ArrayList<AlertSmsProfileEntity>) pair.second;

            for (Call call : callList) {
                db.execSQL("INSERT OR REPLACE INTO `Call` (`type`,`subType`,`time`,`address`,`other`,`answer`,`technics`,`bestProfileID`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?)", new Object[]{call.type, call.subType, call.datetime != null ? call.datetime.getTime() : null, call.address, call.other, call.answer, call.technics, call.bestProfileId, call.latitude, call.longitude});
            }

            for (AlertSmsProfileEntity profile : smsList) {
                ProfileStore.saveProfile(db, profile, true);
            }

        }
    }

    /**
     * Uses two transactions in a required order. The first inserts one ProfileGroup row per group
     * definition so that groupId values exist. The second maps each stored internal profile's
     * unique name to a group unique name and sets profileGroupId from that group's row.
     */
    public static synchronized void fillProfileGroups(SupportSQLiteDatabase database) {
        VyjezdSMS context = VyjezdSMS.instance;
        List<AlertSmsProfileGroupEntity> groupsWithProfiles = SmsProfileManager.loadProfiles(context);

        database.beginTransaction();
        for (AlertSmsProfileGroupEntity group : groupsWithProfiles) {
            database.execSQL("INSERT INTO ProfileGroup (groupName, groupUniqueName, groupIcon) VALUES(?,?,?)", new Object[]{group.getGroupName(), group.getGroupUniqueName(), group.getGroupIcon()});
        }

        database.setTransactionSuccessful();
        database.endTransaction();

        database.beginTransaction();

        String query = "SELECT profileUniqueName, profileId FROM SMSProfile WHERE internalProfile=?";
        Cursor cursor = database.query(query, new Object[]{1});

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            String profileGroupUnique = "";
            // Twelve listed unique names map onto three group unique names. Any other name keeps
            // the initial value.
            switch (cursor.getString(cursor.getColumnIndex("profileUniqueName"))) {
                case "car_crash":
                case "fire":
                case "firehouse_emergency":
                case "technical_help":
                case "person_rescue":
                    profileGroupUnique = "region_south_moravia";
                    break;
                case "zl_discrict_fire":
                case "zl_district_technical_help":
                    profileGroupUnique = "region_zlin";
                    break;
                case "fireport_car_crash":
                case "fireport_danger_substance":
                case "fireport_fire":
                case "fireport_technical_help":
                case "fireport_person_rescue":
                    profileGroupUnique = "fireport";
                    break;
            }

            Cursor groupIdCursor = database.query("SELECT groupId FROM ProfileGroup WHERE groupUniqueName=?", new Object[]{profileGroupUnique});
            // profileGroupId is set only when the lookup returns a row; otherwise the profile's
            // group column is left as it was.
            if (groupIdCursor.moveToFirst()) {
                long groupId = groupIdCursor.getLong(groupIdCursor.getColumnIndex("groupId"));
                database.execSQL("UPDATE SMSProfile SET profileGroupId=? WHERE profileId=?", new Object[]{groupId, cursor.getLong(cursor.getColumnIndex("profileId"))});
            }
            // Each lookup cursor is closed within its own loop pass.
            groupIdCursor.close();

            cursor.moveToNext();
        }

        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Stores the bundled profiles that loadProfilesWithGroups reports as missing, each already
     * carrying its group id. addColorStyle runs before the save so its changes are serialized.
     * Saving without the id gives each profile a new AUTOINCREMENT profileId.
     */
    public static synchronized void resaveProfiles(SupportSQLiteDatabase db) {
        ArrayList<AlertSmsProfileEntity> profiles = ProfileStore.loadProfilesWithGroups(db);
        for (AlertSmsProfileEntity profile : profiles) {
            SmsProfileManager.addColorStyle(profile);

            ProfileStore.saveProfile(db, profile, false);
        }
    }
}
