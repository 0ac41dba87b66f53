/*
 * Writes a database file of an old version by hand under the app's database name. It then opens it
 * through AppDatabase, so the migrations run up to version 13, and checks where the old rows ended
 * up. oldDatabase first clears AppDatabase.instance and deletes any existing file. dropDatabase
 * closes, clears and deletes again, so each test starts from its own file. The old schema comes
 * from the test's CREATE TABLE statements and setVersion, which is the version the migrations
 * start from.
 */
package com.gallevio.firehouse.services.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's database opened over a version-7 file: the code's migrations bring it to version 13. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    @Test
    public void version7AlertAndPhotoMoveIntoAlertUnits() {
        SQLiteDatabase old = oldDatabase();
        // Version-7 tables: profiles, profile groups, calls with a nullable best profile, and call
        // photos.
        old.execSQL("CREATE TABLE `SMSProfile` (`profileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileUniqueName` TEXT, `profileName` TEXT, `profileNumbers` TEXT, `profileResendNumbers` TEXT, `internalProfile` INTEGER NOT NULL, `profileImage` TEXT, `profileSound` TEXT, `profileColor` TEXT, `profileRegularExpression` TEXT, `profileStyles` TEXT, `profileKeywords` TEXT, `profileFindAddress` INTEGER NOT NULL, `profileUseDefaultNumbers` INTEGER NOT NULL, `profileGroupId` INTEGER)");
        old.execSQL("CREATE TABLE `ProfileGroup` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT NOT NULL, `groupIcon` TEXT NOT NULL, `groupUniqueName` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `Call` (`callId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `time` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER, `latitude` REAL, `longitude` REAL)");
        old.execSQL("CREATE TABLE `CallPhoto` (`photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoPath` TEXT NOT NULL, `callId` INTEGER NOT NULL)");
        // A single call with no coordinates and no best profile. As the table's first row it gets
        // id 1, which the photo's callId refers to.
        old.execSQL("INSERT INTO `Call` (type,subType,time,address,other,answer,technics) VALUES (?,?,?,?,?,?,?)",
                new Object[] {1, "s", 1000, "Main Street 12", "o", 0, "t"});
        old.execSQL("INSERT INTO `CallPhoto` (photoPath,callId) VALUES (?,?)", new Object[] {"/p.jpg", 1});
        // setVersion records the version the migrations start from. close releases the file before
        // the app opens it.
        old.setVersion(7);
        old.close();

        // A single writable open runs every migration from 7 to 13.
        androidx.sqlite.db.SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
        assertEquals(13, db.getVersion());
        try (Cursor unit = db.query("SELECT unitId, smsId FROM AlertUnitEntity");
             Cursor photo = db.query("SELECT alertUnitId, photoPath FROM AlertEventPhotoEntity")) {
            assertEquals(1, unit.getCount());
            unit.moveToFirst();
            photo.moveToFirst();
            // The photo must point at the migrated unit, whatever id the unit was given.
            assertEquals(unit.getLong(0), photo.getLong(0));
            assertEquals("/p.jpg", photo.getString(1));
        }
        dropDatabase();
    }

    /** A version-2 file: its calls keep their place through the migrations; a call without one stays without. */
    @Test
    public void version2CallsKeepTheirPlace() {
        SQLiteDatabase old = oldDatabase();
        // In version 2 several profile columns carry older names and there is a separator column.
        // bestProfileID in Call is NOT NULL.
        old.execSQL("CREATE TABLE `SMSProfile` (`profileId` INTEGER NOT NULL, `profileUniqueName` TEXT, `profileName` TEXT, `profileNumbers` TEXT, `eventResendNumbers` TEXT, `internalProfile` INTEGER NOT NULL, `profileImage` TEXT, `profileSound` TEXT, `profileColor` TEXT, `regularExpression` TEXT, `profileStyles` TEXT, `profileKeywords` TEXT, `separator` TEXT, `profileFindAddress` INTEGER NOT NULL, `useDefaultNumbers` INTEGER NOT NULL, PRIMARY KEY(`profileId`))");
        old.execSQL("CREATE TABLE `Call` (`callId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `time` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL)");
        old.execSQL("CREATE TABLE `CallPhoto` (`photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoPath` TEXT NOT NULL, `callId` INTEGER NOT NULL)");
        // The first call has coordinates and the second has none. Both use 0 as best profile
        // because the column is NOT NULL.
        old.execSQL("INSERT INTO `Call` (type,subType,time,address,other,answer,technics,bestProfileID,latitude,longitude) VALUES (?,?,?,?,?,?,?,?,?,?)",
                new Object[] {1, "s", 1000, "Main Street 12", "o", 0, "t", 0, 49.19, 16.61});
        old.execSQL("INSERT INTO `Call` (type,subType,time,address,other,answer,technics,bestProfileID) VALUES (?,?,?,?,?,?,?,?)",
                new Object[] {1, "s", 2000, "Station Road 3", "o", 0, "t", 0});
        old.setVersion(2);
        old.close();

        androidx.sqlite.db.SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
        assertEquals(13, db.getVersion());
        // Ordering by address puts Main Street 12 before Station Road 3, whatever ids the
        // migrations gave them.
        try (Cursor sms = db.query("SELECT address, latitude, longitude FROM AlertSmsEntity ORDER BY address")) {
            assertEquals(2, sms.getCount());
            sms.moveToFirst();
            assertEquals("Main Street 12", sms.getString(0));
            // A zero delta means the coordinates must come through exactly.
            assertEquals(49.19, sms.getDouble(1), 0);
            assertEquals(16.61, sms.getDouble(2), 0);
            sms.moveToNext();
            // The call without coordinates keeps both as NULL, not 0.
            assertTrue(sms.isNull(1) && sms.isNull(2));
        }
        dropDatabase();
    }

    /** An empty file where the app's database lives, with no open instance: the test writes an old version. */
    private static SQLiteDatabase oldDatabase() {
        // Clearing the shared instance makes the next AppDatabase.database() open this file
        // instead of reusing an earlier open instance.
        AppDatabase.instance = null;
        Context context = ApplicationProvider.getApplicationContext();
        // deleteDatabase also removes the database's side files, so nothing from an earlier file
        // carries over.
        context.deleteDatabase("app_database");
        File file = context.getDatabasePath("app_database");
        // Makes sure the databases directory exists before SQLite creates the file in it.
        file.getParentFile().mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    private static void dropDatabase() {
        // Closes before deleting, so the next test finds neither an open instance nor the file.
        AppDatabase.database().close();
        AppDatabase.instance = null;
        ApplicationProvider.getApplicationContext().deleteDatabase("app_database");
    }
}
