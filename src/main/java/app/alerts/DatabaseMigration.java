/*
 * Holds the SQL and data steps for several Room schema upgrades in one class, with an integer
 * choosing which step migrate performs. Some steps change the schema directly, some rebuild
 * profile data through ProfileDatabase or ProfileStore, and some only start a background profile
 * backfill. The no-argument constructor fixes the version range 7 to 8 with a variant that falls
 * into the default branch. That branch restructures call data into separate SMS, email, phone-call
 * and unit tables, then runs AlertUnitBackfill over them before returning.
 */
package app.alerts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.email.ListPair;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gallevio.firehouse.VyjezdSMS;
import converters.Converters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DatabaseMigration extends Migration {
    // Selects which migration step this instance runs
    public final int variant;

    /**
     * Room uses startVersion and endVersion to pick this migration for an upgrade; variant is not
     * checked against them, so the caller decides which step runs for which range.
     */
    public DatabaseMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase database) {
        // Cases 0, 1 and 4 to 7 pass a backfill to BuildersKt.launch and catch whatever it throws,
        // so a failure there never aborts the schema upgrade. Only 0 and 1 report it to
        // Crashlytics.
        switch (variant) {
            case 0:
                try {
                    // launch only schedules ProfileBackfill on GlobalScope, so migrate returns
                    // without waiting for it, and the database given here is not passed to it.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBackfill(2, null));
                    return;
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    return;
                }
            case 1:
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBackfill(2, null));
                    return;
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    return;
                }
            case 2: {
                // Profile state is captured before the drops so it survives them and can be passed
                // to ProfileDatabase.migrate afterwards together with the app context.
                ListPair profileState = ProfileDatabase.loadByVersion(database, 1);
                database.execSQL("DROP TABLE IF EXISTS calls");
                database.execSQL("DROP TABLE IF EXISTS profile");
                database.execSQL("DROP TABLE IF EXISTS call_profile");
                ProfileDatabase.migrate(database, VyjezdSMS.getAppContext(), profileState, 1);
                return;
            }
            case 3: {
                // Same order as case 2, but reading version 2 state and dropping the Call and
                // SMSProfile tables.
                ListPair profileState = ProfileDatabase.loadByVersion(database, 2);
                database.execSQL("DROP TABLE IF EXISTS Call");
                database.execSQL("DROP TABLE IF EXISTS SMSProfile");
                ProfileDatabase.migrate(database, VyjezdSMS.getAppContext(), profileState, 2);
                return;
            }
            case 4:
                try {
                    // Same launch as cases 0 and 1, but a failure is dropped with no report.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBackfill(2, null));
                    return;
                } catch (Exception invoke) {
                    return;
                }
            case 5:
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBackfill(2, null));
                    return;
                } catch (Exception invoke) {
                    return;
                }
            case 6:
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBackfill(2, null));
                    return;
                } catch (Exception invoke) {
                    return;
                }
            case 7:
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBackfill(2, null));
                    return;
                } catch (Exception invoke) {
                    return;
                }
            case 8:
                try {
                    // Runs synchronously on this database, unlike the launched backfills; a
                    // failure is reported and the upgrade still completes.
                    ProfileStore.refreshProfileData(database, VyjezdSMS.getAppContext());
                    return;
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    return;
                }
            case 9:
                try {
                    ProfileStore.refreshProfileData(database, VyjezdSMS.getAppContext());
                    return;
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    return;
                }
            case 10:
                // Existing rows get NULL in the new nullable column.
                database.execSQL("ALTER TABLE `AlertSmsProfileEntity` ADD COLUMN `profileSoundName` TEXT DEFAULT NULL");
                return;
            default:
                // Renaming keeps the profile rows and their ids intact under the new table names.
                database.execSQL("ALTER TABLE `SMSProfile` RENAME TO `AlertSmsProfileEntity`");
                database.execSQL("ALTER TABLE `ProfileGroup` RENAME TO `AlertSmsProfileGroupEntity`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `AlertUnitEntity` (`unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` INTEGER NOT NULL, `phoneCallId` INTEGER, `emailId` INTEGER, `smsId` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `AlertEmailEntity` (`emailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeDescription` TEXT NOT NULL, `type` INTEGER, `datetime` INTEGER NOT NULL, `plainText` TEXT NOT NULL, `data` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `AlertPhoneCallEntity` (`phoneCallId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callerNumber` TEXT, `datetime` INTEGER NOT NULL)");
                // SQLite cannot change column definitions in place, so the SMS table is built
                // under a temporary name, filled from Call, and renamed once Call is dropped.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_AlertSmsEntity` (`smsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `subType` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `address` TEXT NOT NULL, `other` TEXT NOT NULL, `answer` INTEGER NOT NULL, `technics` TEXT NOT NULL, `bestProfileID` INTEGER, `latitude` REAL, `longitude` REAL, `plainText` TEXT, `senderNumber` TEXT)");
                // callId becomes smsId and time becomes datetime; plainText and senderNumber are
                // not copied and stay NULL. Example: a Call row with callId 5 becomes the
                // AlertSmsEntity row with smsId 5.
                database.execSQL("INSERT INTO `_new_AlertSmsEntity` (`smsId`,`type`,`subType`,`datetime`,`address`,`other`,`answer`,`technics`,`bestProfileID`,`latitude`,`longitude`) SELECT `callId`,`type`,`subType`,`time`,`address`,`other`,`answer`,`technics`,`bestProfileID`,`latitude`,`longitude` FROM `Call`");
                database.execSQL("DROP TABLE `Call`");
                database.execSQL("ALTER TABLE `_new_AlertSmsEntity` RENAME TO `AlertSmsEntity`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_AlertEventPhotoEntity` (`alertUnitId` INTEGER NOT NULL, `photoPath` TEXT NOT NULL, `photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // callId is copied into alertUnitId, so each photo still carries its SMS id;
                // AlertUnitBackfill relies on this to swap it for the new unit id.
                database.execSQL("INSERT INTO `_new_AlertEventPhotoEntity` (`alertUnitId`,`photoPath`,`photoId`) SELECT `callId`,`photoPath`,`photoId` FROM `CallPhoto`");
                database.execSQL("DROP TABLE `CallPhoto`");
                database.execSQL("ALTER TABLE `_new_AlertEventPhotoEntity` RENAME TO `AlertEventPhotoEntity`");
                final Converters converters = new Converters();
                try {
                    // runBlocking holds migrate until the backfill finishes, so units are inserted
                    // and photos remapped before migrate returns.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AlertUnitBackfill(database, converters, null));
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag for the caller and lets migrate return normally.
                    Thread.currentThread().interrupt();
                }
                return;
        }
    }

    /**
     * Fixed to the 7-to-8 upgrade with variant 11, which has no case of its own and so runs the
     * default branch.
     */
    public DatabaseMigration() {
        super(7, 8);
        this.variant = 11;
    }
}
