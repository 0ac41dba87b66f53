package com.gallevio.firehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.alerts3.SessionViewModelKt;
import com.gallevio.firehouse.services.AlertSmsTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its start: each screen it reaches (sign-in,
 * the main screen's tabs, an alert from the history, the menu's settings and the screens they open, the
 * groups' add sheet, the log-out question) shows its controls and texts with room, on the screen and
 * uncovered, and each touch reaches its control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends BackendTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final StringBuilder walked = new StringBuilder();
    private final List<String> faults = new ArrayList<>();

    @After
    public void confirmedLoginBack() {
        SessionViewModelKt.setLastRefreshTime(0L);
    }

    /** The windows that show, the last on top. */
    private static List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A decor view's own context is not its activity's; its content's is
            Context context = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                    ? ((ViewGroup) root).getChildAt(0).getContext() : root.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity && ((Activity) context).isFinishing()) continue;
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) shown.add(root);
        }
        return shown;
    }

    private static View top() {
        List<View> shown = windows();
        return shown.get(shown.size() - 1);
    }

    /** Notes the top window's views and faults. */
    private void check(String name) {
        View top = top();
        List<String> found = new ArrayList<>();
        walked.append(Screens.report(top, name, found));
        for (String fault : found) faults.add(name + ": " + fault);
    }

    /** Touches the view; the activity it starts, else null. */
    private Activity tap(View view, String name) {
        assertNotNull(name, view);
        assertTrue(name + " is off the screen", Screens.tap(view));
        AppStart.idle();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            AppStart.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view that shows the text in the top window. */
    private static View text(String text) {
        List<View> found = new ArrayList<>();
        find(top(), text, found);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** The checklist's warning (here: no network) stays over the tabs' screens till its OK closes it. */
    private void closeWarning() {
        tap(text("OK"), "warning's OK");
    }

    @Test
    public void everyScreenNearTheStartShowsItsControls() throws Exception {
        // Sign-in and the two screens it leads to
        Activity login = AppStart.launch();
        check("login");
        tap(login.findViewById(R.id.login_button), "log in, form empty");
        check("login, form refused");
        assertEquals("RegisterActivity", tap(login.findViewById(R.id.register_button), "register").getClass().getSimpleName());
        check("register");
        assertEquals("ForgottenLicenceKeyActivity", tap(login.findViewById(R.id.forgot_key_text), "forgotten key").getClass().getSimpleName());
        check("forgotten key");

        // With a login and an alert: the main screen, each tab, the alert from the history, the menu and the settings
        AppStart.freshApp("+420111222333");
        AlertSmsTest.receive("+420111222333", "POZAR Main Street 12");
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the alert screen the alert starts is reached from the history below
        }
        AppStart.storeLogin("chief@example.org", "KEY-1");
        SessionViewModelKt.setLastRefreshTime(System.currentTimeMillis());
        Activity main = AppStart.launch();
        check("main");
        for (int tab : new int[] {R.id.list_achievements, R.id.map, R.id.list_documents, R.id.fragment_more, R.id.fragment_vyjezd}) {
            String name = main.getResources().getResourceEntryName(tab);
            tap(main.findViewById(tab), name);
            assertEquals(name, tab, ((BottomNavigationView) main.findViewById(R.id.bnav_bot_menu)).getSelectedItemId());
            check(name);
            if (tab == R.id.map) closeWarning();
        }
        Activity alert = tap(((ListView) main.findViewById(R.id.history_list)).getChildAt(0), "history row");
        assertEquals("AlertEventActivity", alert.getClass().getSimpleName());
        check("alert");
        Activity photos = tap(alert.findViewById(R.id.fab_camera), "photos");
        assertEquals("CallPhotosActivity", photos.getClass().getSimpleName());
        check("photos");
        photos.finish();
        alert.finish();
        tap(main.findViewById(R.id.permissions_card), "permissions card");
        assertEquals(R.id.map, ((BottomNavigationView) main.findViewById(R.id.bnav_bot_menu)).getSelectedItemId());
        check("permissions checklist");
        closeWarning();
        // The menu's settings, and each of their entries that opens a screen
        ArrayList<View> more = new ArrayList<>();
        main.findViewById(androidx.appcompat.R.id.action_bar).findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(more.get(0), "menu");
        check("menu");
        Activity settings = tap(text(main.getString(R.string.title_settings)), "settings");
        assertEquals("SettingsActivity", settings.getClass().getSimpleName());
        check("settings");
        RecyclerView entries = settings.findViewById(androidx.preference.R.id.recycler_view);
        for (String entry : new String[] {"Alarm sound", "SMS profiles", "Alert SMS numbers", "Alert caller numbers", "Answer numbers", "Resend numbers"}) {
            for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
                entries.scrollToPosition(i);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                ArrayList<View> found = new ArrayList<>();
                entries.findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
                if (found.isEmpty()) continue;
                Activity screen = tap(found.get(0), entry);
                assertNotNull(entry, screen);
                check(entry);
                screen.finish();
                AppStart.idle();
                break;
            }
        }
        settings.finish();
        // The groups' add button and the account's log-out
        tap(main.findViewById(R.id.list_achievements), "groups");
        tap(main.findViewById(R.id.fab_add_group), "add group");
        assertTrue("add group", ShadowDialog.getLatestDialog().isShowing());
        check("add group");
        ShadowDialog.getLatestDialog().dismiss();
        tap(main.findViewById(R.id.fragment_more), "more");
        tap(main.findViewById(R.id.logout_button), "log out");
        assertTrue("log out", ShadowDialog.getLatestDialog().isShowing());
        check("log out");
        assertEquals(walked.toString(), "", String.join("\n", faults));
    }
}
