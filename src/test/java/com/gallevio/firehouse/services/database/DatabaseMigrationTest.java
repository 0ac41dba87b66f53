package com.gallevio.firehouse.services.database;

import static org.junit.Assert.assertEquals;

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
        AppDatabase.instance = null;
        Context context = ApplicationProvider.getApplicationContext();
        context.deleteDatabase("app_database");
        File file = context.getDatabasePath("app_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `SMSProfile` (`profileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileUniqueName` TEXT, `profileName` TEXT, `profileNumbers` TEXT, `profileResendNumbers` TEXT, `internalProfile` INTEGER NOT NULL, `profileImage` TEXT, `profileSound` TEXT, `profileColor` TEXT, `profileRegularExpression` TEXT, `profileStyles` TEXT, `profileKeywords` TEXT, `profileFindAddress` INTEGER NOT NULL, `profileUseDefaultNumbers` INTEGER NOT NULL, `profileGroupId` INTEGER)");
        old.execSQL("CREATE TABLE `ProfileGroup` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT NOT NULL, `groupIcon` TEXT NOT NULL, `groupUniqueName` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `Call` (`callId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `time` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER, `latitude` REAL, `longitude` REAL)");
        old.execSQL("CREATE TABLE `CallPhoto` (`photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoPath` TEXT NOT NULL, `callId` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO `Call` (type,subType,time,address,other,answer,technics) VALUES (?,?,?,?,?,?,?)",
                new Object[] {1, "s", 1000, "Main Street 12", "o", 0, "t"});
        old.execSQL("INSERT INTO `CallPhoto` (photoPath,callId) VALUES (?,?)", new Object[] {"/p.jpg", 1});
        old.setVersion(7);
        old.close();

        androidx.sqlite.db.SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
        assertEquals(13, db.getVersion());
        try (Cursor unit = db.query("SELECT unitId, smsId FROM AlertUnitEntity");
             Cursor photo = db.query("SELECT alertUnitId, photoPath FROM AlertEventPhotoEntity")) {
            assertEquals(1, unit.getCount());
            unit.moveToFirst();
            photo.moveToFirst();
            assertEquals(unit.getLong(0), photo.getLong(0));
            assertEquals("/p.jpg", photo.getString(1));
        }
        AppDatabase.database().close();
        AppDatabase.instance = null;
        context.deleteDatabase("app_database");
    }
}
