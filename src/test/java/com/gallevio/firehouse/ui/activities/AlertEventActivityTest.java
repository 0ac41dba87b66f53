/*
 * Drives the alert screen under Robolectric from a received SMS or a stored e-mail alert.
 * receiveAlert pushes an SMS through the alert pipeline and takes the AlertEventActivity intent it
 * starts. Most tests then rewrite the stored alert row with direct SQL before building the
 * activity, so the screen loads the rewritten values. The tests click the screen's buttons and
 * check the intents Robolectric records, the rows written back, or the queries a local
 * MapSearchServer received. The tests that use that server swap the static AppConfig.mapSearchUrl
 * for its address and restore it in finally, because the field outlives the test.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.device.AppConfig;
import app.presentation.LocationDetails;
import app.ui.PhoneNumberSheetFragment;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.ComposeTree;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.AlertSmsTest;
import com.gallevio.firehouse.services.SoundService;
import com.gallevio.firehouse.services.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import navigation.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import stubs.server.MapSearchServer;

/**
 * The alert screen: an alert shows with its text, type and address, its buttons send their intents,
 * and its address is looked up in the map search (the place suggestions).
 */
@RunWith(RobolectricTestRunner.class)
public class AlertEventActivityTest {
    /**
     * Replaced before each test by setUp, so no test sees another's application object.
     */
    private Application app;

    @Before
    public void setUp() {
        // The same number is the SMS sender that receiveAlert uses.
        app = AppStart.freshApp("+420111222333");
    }

    /** The alert pipeline stores the SMS and starts the alert screen; returns the intent it starts. */
    static Intent receiveAlert(Application app, String text) throws Exception {
        AlertSmsTest.receive("+420111222333", text);
        Intent started;
        // Each getNextStartedActivity call removes one intent from the queue, so activities
        // started on the way are skipped and dropped; the loop ends when the queue returns null.
        while ((started = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            // Intents started without an explicit component have none, hence the null check; the
            // class is matched by the end of its name.
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith("AlertEventActivity")) return started;
        }
        throw new AssertionError("no alert screen started");
    }

    /**
     * Collects the text of every visible TextView under the view, depth first, each followed by
     * "|"; a layout with visible texts "A" and "B" gives "A|B|". A view that is not visible yields
     * "" and hides its whole subtree, and views that are neither text nor group add nothing.
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void alertShowsAndActionsSendIntents() throws Exception {
        Intent intent = receiveAlert(app, "POZAR Main Street 12");
        // As a profile with groups parses it: type 3 (fire), the address
        AppDatabase.database().getOpenHelper().getWritableDatabase().execSQL("UPDATE AlertSmsEntity SET type = 3, address = 'Main Street 12'");
        // The activity is built only after the SQL update, so it loads the rewritten type and
        // address.
        AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, intent).setup().get();
        AppStart.idle();
        View root = activity.binding.alertEventPager;
        String shown = texts(root);
        // The collected text is the failure message, so a failing run shows what the screen
        // displayed.
        assertTrue(shown, shown.contains("POZAR Main Street 12|") && shown.contains("Požár|") && shown.contains("Main Street 12|"));
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // Services started while the alert arrived are cleared, so the next started service is the
        // one the click sends.
        shadowApp.clearStartedServices();

        root.findViewById(R.id.yes_button).performClick();
        Intent answer = shadowApp.getNextStartedService();
        assertEquals("com.gallevio.firehouse.ACTION_HANDLE_SMS_ANSWER", answer.getAction());
        assertTrue(answer.getBooleanExtra("answer_value", false));

        activity.binding.readTextButton.performClick();
        AppStart.idle();
        Intent read = shadowApp.getNextStartedService();
        assertEquals("com.gallevio.firehouse.services.ACTION_START_READING", read.getAction());
        assertTrue(read.getStringExtra("text"), read.getStringExtra("text").contains("Main Street 12"));

        // The gallery must carry the alert's UNIT_ID_DATA as CALL_ID_DATA; the differing defaults
        // -1 and -2 keep two missing extras from comparing equal.
        root.findViewById(R.id.fab_camera).performClick();
        AppStart.idle();
        Intent gallery = shadowApp.getNextStartedActivity();
        assertEquals(CallPhotosActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(intent.getLongExtra("UNIT_ID_DATA", -1), gallery.getLongExtra("CALL_ID_DATA", -2));

        // With the permission granted and GPS enabled, navigate opens the place sheet;
        // navigateWithoutLocationPermissionAsksForIt covers the case without the grant.
        shadowApp.grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        root.findViewById(R.id.fab_navigate).performClick();
        AppStart.idle();
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PhoneNumberSheetFragment).findFirst().orElse(null));
    }

    /** The read button starts the read-aloud; when the reading ends the screen hears it and shows the button again. */
    @Test
    public void readButtonComesBackWhenTheReadingEnds() throws Exception {
        // The read_sms preference is switched on before the alert arrives and the screen opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("read_sms", true).commit();
        Intent intent = receiveAlert(app, "POZAR Main Street 12");
        AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, intent).setup().get();
        AppStart.idle();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        shadowApp.clearStartedServices();
        activity.binding.readTextButton.performClick();
        AppStart.idle();
        // While the reading runs, the read button is hidden.
        assertEquals(View.GONE, activity.binding.readTextButton.getVisibility());
        // The sound service reads the text, as Android starts it; its speech engine gets ready and speaks it
        SoundService service = Robolectric.buildService(SoundService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1).get();
        // The speech engine's init listener is called through its shadow with SUCCESS, which lets
        // the service go on to speak.
        Shadows.shadowOf(service.getSpeechHelper().tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The button must come back within at most 50 polls of AppStart.until, spaced 20 apart.
        assertTrue(AppStart.until(() -> activity.binding.readTextButton.getVisibility() == View.VISIBLE, 50, 20));
    }

    @Test
    public void addressLooksUpPlacesOfTheMapSearch() throws Exception {
        MapSearchServer maps = MapSearchServer.start(0);
        // The original URL is kept so that finally can restore it.
        String mapSearchUrl = AppConfig.mapSearchUrl;
        try {
            AppConfig.mapSearchUrl = maps.baseUrl();
            Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(49.2);
            here.setLongitude(16.6);
            // The simulated position gives the screen a current location for its lookup.
            Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            Intent intent = receiveAlert(app, "POZAR Brno");
            // The stored address becomes the search query, checked below as exactly "Brno".
            AppDatabase.database().getOpenHelper().getWritableDatabase().execSQL("UPDATE AlertSmsEntity SET address = 'Brno'");
            AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, intent).setup().get();
            // Idles up to 100 rounds and stops as soon as the view model's suggestions are set.
            for (int i = 0; i < 100 && activity.getViewModel().suggestions == null; i++) AppStart.idle();
            // The server must have received exactly one query, so a repeated lookup would fail
            // here.
            assertEquals(List.of("Brno"), maps.queries());
            LocationDetails first = (LocationDetails) activity.getViewModel().suggestions.get(0);
            assertEquals("Brno (Jihomoravský kraj)", first.title);
        } finally {
            // Restored in finally, so later tests use the original URL even when an assertion
            // fails.
            AppConfig.mapSearchUrl = mapSearchUrl;
            maps.stop();
        }
    }

    /**
     * The place sheet of an SMS alert: the map search's places for its address, another search for a
     * typed address, and the place picked and confirmed stored as the alert's and navigated to.
     */
    @Test
    public void placeSheetSearchesAndNavigatesToThePickedPlace() throws Exception {
        MapSearchServer maps = MapSearchServer.start(0);
        String mapSearchUrl = AppConfig.mapSearchUrl;
        try {
            AppConfig.mapSearchUrl = maps.baseUrl();
            ShadowApplication shadowApp = Shadows.shadowOf(app);
            shadowApp.grantPermissions("android.permission.ACCESS_FINE_LOCATION");
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(49.2);
            here.setLongitude(16.6);
            // As in the first test, the permission and an enabled GPS provider let navigate open
            // the sheet.
            Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            Intent intent = receiveAlert(app, "POZAR Vysocina");
            SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
            // The stored address keeps its diacritics, and the query list below expects it
            // unchanged.
            db.execSQL("UPDATE AlertSmsEntity SET address = 'Vysočina'");
            AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, intent).setup().get();
            // Navigate is clicked only after the suggestions exist, so the sheet opens with the
            // places already looked up.
            for (int i = 0; i < 100 && activity.getViewModel().suggestions == null; i++) AppStart.idle();
            activity.binding.alertEventPager.findViewById(R.id.fab_navigate).performClick();
            AppStart.idle();
            View sheet = ((PhoneNumberSheetFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PhoneNumberSheetFragment).findFirst().get()).binding;
            String shown = ComposeTree.texts(sheet);
            // The texts read before and after scrolling to item 1 are joined, so a place shown in
            // either view passes the check.
            ComposeTree.scrollTo(sheet, 1);
            AppStart.idle();
            shown += ComposeTree.texts(sheet);
            assertTrue(shown, shown.contains("Třebíč (Kraj Vysočina)") && shown.contains("Jihlava (Kraj Vysočina)"));

            ComposeTree.type(sheet, "Brno");
            AppStart.idle();
            // Adding the typed address starts the second search, the "Brno" entry of the query
            // list.
            ComposeTree.click(sheet, "Add");
            // The device keeps reporting where it is (the search and its distances ask for it)
            for (int i = 0; i < 20 && !ComposeTree.texts(sheet).contains("Brno (Jihomoravský kraj)"); i++) {
                Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                // The condition never holds, so this call simply waits out its 3 tries and works
                // as a pause.
                AppStart.until(() -> false, 3, 20);
                // Each round scrolls back to item 0 before the texts are checked again; the loop
                // gives up after 20 rounds, and the query assertion then decides.
                ComposeTree.scrollTo(sheet, 0);
            }
            // Both searches must have been made, in this order.
            assertEquals(List.of("Vysočina", "Brno"), maps.queries());

            ComposeTree.click(sheet, "Brno (Jihomoravský kraj)");
            AppStart.idle();
            // Activities started earlier are cleared, so the next started activity is the
            // navigation that Confirm sends.
            shadowApp.clearNextStartedActivities();
            ComposeTree.click(sheet, "Confirm");
            AppStart.idle();
            // Confirm stores the picked place's coordinates on the alert row; only the first row
            // is read, because only one alert exists.
            try (Cursor c = db.query("SELECT latitude, longitude FROM AlertSmsEntity")) {
                c.moveToFirst();
                assertEquals(49.1951, c.getDouble(0), 1e-9);
                assertEquals(16.6068, c.getDouble(1), 1e-9);
            }
            // The navigation URI is built from the stored latitude and longitude, comma-separated.
            assertEquals("google.navigation:q=49.1951,16.6068", shadowApp.getNextStartedActivity().getData().toString());
        } finally {
            AppConfig.mapSearchUrl = mapSearchUrl;
            maps.stop();
        }
    }

    /** Navigate without the location permission asks for it; no place sheet opens. */
    @Test
    public void navigateWithoutLocationPermissionAsksForIt() throws Exception {
        // No location permission is granted in this test, unlike in the navigate tests above.
        AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, receiveAlert(app, "POZAR Main Street 12")).setup().get();
        AppStart.idle();
        activity.binding.alertEventPager.findViewById(R.id.fab_navigate).performClick();
        AppStart.idle();
        assertEquals(List.of("android.permission.ACCESS_FINE_LOCATION"),
                List.of(Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PhoneNumberSheetFragment));
    }

    /** The e-mail row's buttons: map (geo:), navigation and dial. */
    @Test
    public void emailAlertOpensMapNavigationAndDial() throws Exception {
        // One timestamp is used for both the e-mail row and its unit row.
        long now = System.currentTimeMillis();
        SupportSQLiteDatabase db = AppDatabase.database().getOpenHelper().getWritableDatabase();
        // The data column holds version-2 JSON with a gps entry and a phoneNumber entry; the map,
        // navigation and dial buttons below read these values.
        db.execSQL("INSERT INTO AlertEmailEntity (emailId, typeDescription, type, datetime, plainText, data) VALUES (1, 'Požár', 3, ?, 'POZAR Brno', ?)",
                new Object[]{now, "{\"version\":2,\"data\":[{\"name\":\"gps\",\"description\":\"49.19,16.6\"},{\"name\":\"phoneNumber\",\"description\":\"+420150\"}]}"});
        // Unit 1 points at e-mail 1, and Router.alertIntent(app, 1) opens that unit.
        db.execSQL("INSERT INTO AlertUnitEntity (unitId, datetime, emailId) VALUES (1, ?, 1)", new Object[]{now});
        // A map app for geo: addresses
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.Map");
        // An activity that handles ACTION_VIEW for the geo scheme is registered, so the map
        // button's intent resolves on the device.
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
        // The dial button sends ACTION_CALL, so CALL_PHONE is granted first.
        Shadows.shadowOf(app).grantPermissions("android.permission.CALL_PHONE");

        AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, Router.alertIntent(app, 1)).setup().get();
        AppStart.idle();
        View root = activity.binding.alertEventPager;
        // The navigate button is shown for an e-mail alert that carries coordinates.
        assertEquals(View.VISIBLE, root.findViewById(R.id.fab_navigate).getVisibility());
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        shadowApp.clearNextStartedActivities();

        // The answer button of the e-mail row opens the map.
        root.findViewById(R.id.answer_button).performClick();
        // Android's geo: search, the coordinates alone in q
        assertEquals("geo:0,0?q=49.19,16.6()", shadowApp.getNextStartedActivity().getData().toString());
        root.findViewById(R.id.fab_navigate).performClick();
        AppStart.idle();
        assertEquals("google.navigation:q=49.19,16.6", shadowApp.getNextStartedActivity().getData().toString());
        // The e-mail button calls the phoneNumber taken from the alert's data.
        root.findViewById(R.id.email_button).performClick();
        AppStart.idle();
        Intent dial = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+420150", dial.getData().toString());
    }

    /** Looking up an SMS alert's address logs location_found: the lookup leaves analytics collection on. */
    @Test
    public void addressLookupLogsLocationFound() throws Exception {
        MapSearchServer maps = MapSearchServer.start(0);
        String mapSearchUrl = AppConfig.mapSearchUrl;
        try {
            AppConfig.mapSearchUrl = maps.baseUrl();
            Intent intent = receiveAlert(app, "POZAR Brno");
            AppDatabase.database().getOpenHelper().getWritableDatabase().execSQL("UPDATE AlertSmsEntity SET address = 'Brno'");
            // The events are cleared after the alert arrives, so only events logged while the
            // screen opens and looks up the address count.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
            analytics.loggedEvents.clear();
            AlertEventActivity activity = Robolectric.buildActivity(AlertEventActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && activity.getViewModel().suggestions == null; i++) AppStart.idle();
            // The full event list is the failure message.
            assertTrue(analytics.loggedEvents.toString(), analytics.loggedEvents.contains("location_found"));
        } finally {
            AppConfig.mapSearchUrl = mapSearchUrl;
            maps.stop();
        }
    }
}
