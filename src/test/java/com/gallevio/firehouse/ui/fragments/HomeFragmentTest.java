package com.gallevio.firehouse.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Calendar;
import java.util.Map;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.ComposeTree;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.database.AppDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The history tab: its header shows today's duty shift; it lists the stored alerts newest first, each with its
 * profile's picture; a delete can be undone, else the alert goes from the database with the SMS, e-mail and call it links.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends BackendTest {
    @Before
    public void setUp() {
        AppStart.freshApp();
        AppStart.storeLogin("chief@example.org", "KEY");
    }

    /** The number of rows of a table. */
    private static int count(SupportSQLiteDatabase db, String table) {
        try (Cursor c = db.query("SELECT * FROM " + table)) {
            return c.getCount();
        }
    }

    /** The addresses of the rows, top down. */
    private static String shown(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.history_location)).getText()).append('|');
        }
        return out.toString();
    }

    /** The resource the picture of a row was made from. */
    private static int picture(ListView list, int position) {
        ImageView image = list.getAdapter().getView(position, null, list).findViewById(R.id.history_image);
        return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /** The header shows today's duty shift; after a changed calendar_shift_correction, a refresh shows the next. */
    @Test
    public void headerShowsTodaysShift() {
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        AppStart.idle();
        View header = main.findViewById(R.id.compose_view);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        assertEquals("Shift on duty today: " + (day % 3 + 1) + "\n", ComposeTree.texts(header));

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("calendar_shift_correction", 1));
        // What the history's pull-to-refresh does
        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment()).refresh();
        AppStart.idle();
        assertEquals("Shift on duty today: " + ((day + 1) % 3 + 1) + "\n", ComposeTree.texts(header));
    }

    @Test
    public void historyListsNewestFirstAndUndoesDelete() throws Exception {
        SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO AlertSmsEntity (smsId, type, subType, datetime, address, other, answer, technics, plainText) VALUES (1, 3, '', 1000000, 'Old Street', '', 0, '', 'OLD')");
        db.execSQL("INSERT INTO AlertSmsEntity (smsId, type, subType, datetime, address, other, answer, technics, plainText, bestProfileID) VALUES (2, 1, '', 2000000, 'New Street', '', 0, '', 'NEW', 7)");
        db.execSQL("INSERT INTO AlertSmsProfileEntity (profileId, profileName, internalProfile, profileImage, profileFindAddress, profileUseDefaultNumbers) VALUES (7, 'Rescue', 0, 'rescue_mark', 0, 0)");
        db.execSQL("INSERT INTO AlertEmailEntity (emailId, typeDescription, datetime, plainText) VALUES (1, 'Rescue', 2000000, 'NEW')");
        db.execSQL("INSERT INTO AlertPhoneCallEntity (phoneCallId, callerNumber, datetime) VALUES (1, '+420150', 2000000)");
        db.execSQL("INSERT INTO AlertUnitEntity (unitId, datetime, smsId) VALUES (1, 1000000, 1)");
        db.execSQL("INSERT INTO AlertUnitEntity (unitId, datetime, smsId, emailId, phoneCallId) VALUES (2, 2000000, 2, 1, 1)");
        Activity main = AppStart.launch();
        AppStart.idle();
        ListView list = main.findViewById(R.id.history_list);
        assertEquals("New Street|Old Street|", shown(list));
        // The newest alert's profile has a picture; the other row shows the default icon
        assertEquals(R.drawable.rescue_mark, picture(list, 0));
        assertEquals(R.drawable.ic_siren_default, picture(list, 1));

        // A long press on the newest row selects it (the list's multi-select mode), then delete
        list.setItemChecked(0, true);
        main.findViewById(R.id.action_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Old Street|", shown(list));
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        AppStart.idle();
        assertEquals("New Street|Old Street|", shown(list));
        assertEquals(2, count(db, "AlertSmsEntity"));
        assertEquals(1, count(db, "AlertEmailEntity"));
        assertEquals(1, count(db, "AlertPhoneCallEntity"));

        // Not undone: gone from the database once the snackbar times out
        list.setItemChecked(0, true);
        main.findViewById(R.id.action_delete).performClick();
        AppStart.until(() -> count(db, "AlertUnitEntity") == 1, 50, 20);
        assertEquals("Old Street|", shown(list));
        try (Cursor c = db.query("SELECT unitId FROM AlertUnitEntity")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getLong(0));
        }
        // With the SMS, e-mail and call of the deleted alert; the other alert's SMS stays
        try (Cursor c = db.query("SELECT smsId FROM AlertSmsEntity")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getLong(0));
        }
        assertEquals(0, count(db, "AlertEmailEntity"));
        assertEquals(0, count(db, "AlertPhoneCallEntity"));
    }

    /** A row checked in a selection that was closed without delete is not deleted with the next selection. */
    @Test
    public void closedSelectionIsNotDeletedLater() {
        SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO AlertSmsEntity (smsId, type, subType, datetime, address, other, answer, technics, plainText) VALUES (1, 3, '', 1000000, 'Old Street', '', 0, '', 'OLD')");
        db.execSQL("INSERT INTO AlertSmsEntity (smsId, type, subType, datetime, address, other, answer, technics, plainText) VALUES (2, 3, '', 2000000, 'New Street', '', 0, '', 'NEW')");
        db.execSQL("INSERT INTO AlertUnitEntity (unitId, datetime, smsId) VALUES (1, 1000000, 1)");
        db.execSQL("INSERT INTO AlertUnitEntity (unitId, datetime, smsId) VALUES (2, 2000000, 2)");
        Activity main = AppStart.launch();
        AppStart.idle();
        ListView list = main.findViewById(R.id.history_list);
        assertEquals("New Street|Old Street|", shown(list));

        // The newest row picked, then the selection closed (the mode's close button)
        list.setItemChecked(0, true);
        main.findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        ShadowLooper.idleMainLooper();
        // A new selection of the other row, deleted
        list.setItemChecked(1, true);
        main.findViewById(R.id.action_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("New Street|", shown(list));
    }
}
