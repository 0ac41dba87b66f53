package callbacks;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.gallevio.firehouse.services.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The open helper delegate of AppDatabase_Impl at schema version 13: creates and drops the seven
 * entity tables and checks, after a migration or on a database without Room's master table, that
 * each table has the columns the entities expect.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    /**
     * Table name followed by its columns as name, type, not null ("1"/"0"), primary key position
     * and default value (null for none), in the order of the CREATE statements.
     */
    private static final String[][] TABLES = {
            {"AlertSmsProfileEntity",
                    "profileId", "INTEGER", "1", "1", null,
                    "profileUniqueName", "TEXT", "0", "0", null,
                    "profileName", "TEXT", "0", "0", null,
                    "profileNumbers", "TEXT", "0", "0", null,
                    "profileResendNumbers", "TEXT", "0", "0", null,
                    "internalProfile", "INTEGER", "1", "0", null,
                    "profileImage", "TEXT", "0", "0", null,
                    "profileSound", "TEXT", "0", "0", null,
                    "profileColor", "TEXT", "0", "0", null,
                    "profileRegularExpression", "TEXT", "0", "0", null,
                    "profileStyles", "TEXT", "0", "0", null,
                    "profileKeywords", "TEXT", "0", "0", null,
                    "profileFindAddress", "INTEGER", "1", "0", null,
                    "profileUseDefaultNumbers", "INTEGER", "1", "0", null,
                    "profileGroupId", "INTEGER", "0", "0", null,
                    "profileSoundName", "TEXT", "0", "0", "NULL"},
            {"AlertSmsEntity",
                    "smsId", "INTEGER", "1", "1", null,
                    "type", "INTEGER", "1", "0", null,
                    "subType", "TEXT", "1", "0", null,
                    "datetime", "INTEGER", "1", "0", null,
                    "address", "TEXT", "1", "0", null,
                    "other", "TEXT", "1", "0", null,
                    "answer", "INTEGER", "1", "0", null,
                    "technics", "TEXT", "1", "0", null,
                    "bestProfileID", "INTEGER", "0", "0", null,
                    "latitude", "REAL", "0", "0", null,
                    "longitude", "REAL", "0", "0", null,
                    "plainText", "TEXT", "0", "0", null,
                    "senderNumber", "TEXT", "0", "0", null},
            {"AlertEventPhotoEntity",
                    "alertUnitId", "INTEGER", "1", "0", null,
                    "photoPath", "TEXT", "1", "0", null,
                    "photoId", "INTEGER", "1", "1", null},
            {"AlertSmsProfileGroupEntity",
                    "groupId", "INTEGER", "1", "1", null,
                    "groupName", "TEXT", "1", "0", null,
                    "groupIcon", "TEXT", "1", "0", null,
                    "groupUniqueName", "TEXT", "1", "0", null},
            {"AlertUnitEntity",
                    "unitId", "INTEGER", "1", "1", null,
                    "datetime", "INTEGER", "1", "0", null,
                    "phoneCallId", "INTEGER", "0", "0", null,
                    "emailId", "INTEGER", "0", "0", null,
                    "smsId", "INTEGER", "0", "0", null},
            {"AlertEmailEntity",
                    "emailId", "INTEGER", "1", "1", null,
                    "typeDescription", "TEXT", "1", "0", null,
                    "type", "INTEGER", "0", "0", null,
                    "datetime", "INTEGER", "1", "0", null,
                    "plainText", "TEXT", "1", "0", null,
                    "data", "TEXT", "0", "0", null},
            {"AlertPhoneCallEntity",
                    "phoneCallId", "INTEGER", "1", "1", null,
                    "callerNumber", "TEXT", "0", "0", null,
                    "datetime", "INTEGER", "1", "0", null},
    };

    public OpenCallback(AppDatabase_Impl database) {
        super(13);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertSmsProfileEntity` (`profileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileUniqueName` TEXT, `profileName` TEXT, `profileNumbers` TEXT, `profileResendNumbers` TEXT, `internalProfile` INTEGER NOT NULL, `profileImage` TEXT, `profileSound` TEXT, `profileColor` TEXT, `profileRegularExpression` TEXT, `profileStyles` TEXT, `profileKeywords` TEXT, `profileFindAddress` INTEGER NOT NULL, `profileUseDefaultNumbers` INTEGER NOT NULL, `profileGroupId` INTEGER, `profileSoundName` TEXT DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertSmsEntity` (`smsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER, `latitude` REAL, `longitude` REAL, `plainText` TEXT, `senderNumber` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertEventPhotoEntity` (`alertUnitId` INTEGER NOT NULL, `photoPath` TEXT NOT NULL, `photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertSmsProfileGroupEntity` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT NOT NULL, `groupIcon` TEXT NOT NULL, `groupUniqueName` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertUnitEntity` (`unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` INTEGER NOT NULL, `phoneCallId` INTEGER, `emailId` INTEGER, `smsId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertEmailEntity` (`emailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeDescription` TEXT NOT NULL, `type` INTEGER, `datetime` INTEGER NOT NULL, `plainText` TEXT NOT NULL, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertPhoneCallEntity` (`phoneCallId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callerNumber` TEXT, `datetime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b85b8a7aca76a57697e2f18617de4826')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i += 5) {
                columns.put(table[i], new TableInfo.Column(table[i], table[i + 1], "1".equals(table[i + 2]), Integer.parseInt(table[i + 3]), table[i + 4], TableInfo.CREATED_FROM_ENTITY));
            }
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existing = TableInfo.read(db, table[0]);
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + table[0] + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
