package holders;

import androidx.room.Room;

import app.alerts.ProfileDatabase;

import com.gallevio.firehouse.VyjezdSMS;
import com.gallevio.firehouse.services.database.AppDatabase;

/**
 * The companion of AppDatabase. getInstance builds the one database of the app on first use and
 * keeps it in AppDatabase.instance. The steps 1 to 2 ... 11 to 12 are registered here; 7 to 8 and
 * 12 to 13 come from AppDatabase_Impl.
 */
public final class DatabaseHolder {

    public final AppDatabase getInstance() {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(VyjezdSMS.instance.getApplicationContext(), AppDatabase.class, "app_database")
                        .addMigrations(ProfileDatabase.typeFirst, ProfileDatabase.typeSecond, ProfileDatabase.typeThird, ProfileDatabase.typeFourth, ProfileDatabase.typeFifth,
                                ProfileDatabase.typeSixth, ProfileDatabase.typeSeventh, ProfileDatabase.typeEighth, ProfileDatabase.typeNinth, ProfileDatabase.typeTenth)
                        .build();
            }
            return AppDatabase.instance;
        }
    }
}
