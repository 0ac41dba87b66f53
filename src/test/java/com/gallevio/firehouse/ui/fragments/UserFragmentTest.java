/*
 * Tests the account tab against the test server with a login stored for session uuid-1. In setUp
 * the test clears FileProvider's static cache, starts the server, adds two sessions and marks the
 * login as just confirmed; tearDown undoes the last two. The open helper stores the login,
 * launches, optionally sets remote config defaults, switches to the tab and waits for the session
 * list. The confirm helper accepts the latest dialog and polls for a result. The tests cover
 * logging out one session, logging out this device, and downloading and installing an update.
 */
package com.gallevio.firehouse.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.alerts3.SessionViewModelKt;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account tab of the main screen ("More", UserFragment) against the backend stand-in: a login
 * stored on a device whose session is one of the account's two. The login counts as just confirmed
 * (see UserGroupsFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private static final String CHIEF = "chief@example.org";

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it read for an authority in a static map, which Robolectric keeps
        // from test to test while each test has its own files: forget them.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppStart.startServer();
        AppStart.server.addAccount(CHIEF, "KEY-1");
        AppStart.server.addSession(CHIEF, "uuid-1", "Phone");
        AppStart.server.addSession(CHIEF, "uuid-2", "Tablet");
        SessionViewModelKt.setLastRefreshTime(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        // The refresh time is reset to zero so that the next test class does not inherit a login
        // that counts as just confirmed.
        SessionViewModelKt.setLastRefreshTime(0L);
        AppStart.stopServer();
    }

    /**
     * The visible tab is the primary navigation fragment inside the container's fragment, not the
     * container's fragment itself.
     */
    private static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The main screen with the login stored on the device of session uuid-1, on its account tab. */
    private static UserFragment open(Map<String, Object> remoteConfig) {
        AppStart.storeLogin(CHIEF, "KEY-1");
        Context app = ApplicationProvider.getApplicationContext();
        // user_uuid marks this device as session uuid-1; the log-out test then expects uuid-1 to
        // be gone from the server.
        app.getSharedPreferences("SecureSharedPrefs", Context.MODE_PRIVATE).edit().putString("user_uuid", "uuid-1").commit();
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        // The defaults are set before the tab switch below, so they are already in place when the
        // account tab opens.
        if (remoteConfig != null) FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfig);
        ((BottomNavigationView) main.findViewById(R.id.bnav_bot_menu)).setSelectedItemId(R.id.fragment_more);
        // The conditions are checked in order: the shown fragment must be a UserFragment before
        // its adapter is read, and the adapter must exist before its count is read.
        AppStart.until(() -> shown(main) instanceof UserFragment && ((UserFragment) shown(main)).adapter != null
                && ((UserFragment) shown(main)).adapter.getItemCount() > 0, 100, 50);
        return (UserFragment) shown(main);
    }

    /** Confirms the dialog shown last and lets the app work until done. */
    private static void confirm(BooleanSupplier done) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(done, 100, 50);
    }

    /**
     * Lists the server's session UUIDs for the account, each followed by a space; for example,
     * "uuid-2 " when only the second session is left.
     */
    private static String sessions() {
        StringBuilder out = new StringBuilder();
        AppStart.server.account(CHIEF).sessions.forEach(s -> out.append(s.userUUID).append(' '));
        return out.toString();
    }

    @Test
    public void listsTheSessionsAndLogsOutATappedOne() {
        UserFragment user = open(null);
        assertEquals(CHIEF, user.binding.emailText.getText().toString());
        // With no newer version given in remote config, the update button stays hidden.
        assertEquals(View.GONE, user.binding.updateButton.getVisibility());
        assertEquals(2, user.adapter.getItemCount());
        // Tapping the row at position 0, session uuid-1, opens a confirmation dialog.
        user.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm(() -> user.adapter.getItemCount() == 1);
        assertEquals("uuid-2 ", sessions());
        assertEquals(1, user.adapter.getItemCount());
    }

    @Test
    public void logOutEndsThisDevicesSessionAndOpensTheLogin() {
        UserFragment user = open(null);
        Application app = ApplicationProvider.getApplicationContext();
        user.binding.logoutButton.performClick();
        // The test waits for both results: the server has dropped a session and the app has
        // started an activity.
        confirm(() -> AppStart.server.account(CHIEF).sessions.size() == 1 && Shadows.shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("uuid-2 ", sessions());
        // Logging out removes the stored login kept under the "user" key.
        assertNull(app.getSharedPreferences("SecureSharedPrefs", Context.MODE_PRIVATE).getString("user", null));
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so the main screen is not left behind
        // the login.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() {
        // A version name of 99.0 counts as newer, which shows the update button and the
        // update-available text.
        UserFragment user = open(Map.of("latest_app_version_name", "99.0", "apk_download_url", "http://127.0.0.1:9/firehouse.apk"));
        assertEquals(View.VISIBLE, user.binding.updateButton.getVisibility());
        assertEquals(user.getString(R.string.app_update_available), user.binding.updateStatusText.getText().toString());
        DownloadManager downloads = (DownloadManager) user.requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        user.binding.updateButton.performClick();
        // Confirming the update dialog enqueues a download request, and the test waits until one
        // exists.
        confirm(() -> Shadows.shadowOf(downloads).getRequestCount() > 0);
        assertTrue(user.getProgressDownloadDialog().isShowing());
        long id;
        // The request was enqueued inside the fragment, so its id is read from the download
        // manager's own rows.
        try (Cursor row = downloads.query(new DownloadManager.Query())) {
            row.moveToFirst();
            id = row.getLong(row.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = Shadows.shadowOf(downloads).getRequest(id);
        assertEquals("http://127.0.0.1:9/firehouse.apk", Shadows.shadowOf(request).getUri().toString());
        // Marking the shadow request successful lets the app see the download as finished and
        // start the installer.
        Shadows.shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Application app = ApplicationProvider.getApplicationContext();
        AppStart.until(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 100, 50);
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        // The APK reaches the installer through the app's FileProvider authority; this is why
        // setUp clears FileProvider's cached roots.
        assertEquals("com.gallevio.firehouse.provider", install.getData().getAuthority());
    }
}
