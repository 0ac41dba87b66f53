/*
 * Starts a loopback HTTP server that records each requested path and answers 404. The test then
 * stores a login, launches the main screen, points the remote-config defaults at that server and
 * taps the calendar tab. It waits until a path is recorded, then checks three things: the
 * container's primary navigation fragment is the calendar fragment, that fragment holds a
 * PhotoView, and the first path asked for is /calendar.png.
 */
package com.gallevio.firehouse.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.alerts3.SessionViewModelKt;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar tab of the main screen, with a login stored: it loads the image at the remote config's
 * calendar_image_url (served here by a small image server that records what it is asked for).
 * lastRefreshTime is set as if the login had just been confirmed (UserGroupsFragmentTest says why).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest extends BackendTest {
    @After
    public void tearDown() {
        SessionViewModelKt.setLastRefreshTime(0L);
        // Restores the app's own defaults so later tests do not see the test server's url.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    @Test
    public void calendarTabLoadsTheImageAtTheRemoteConfigUrl() throws Exception {
        // Copy-on-write, because the server's handler thread adds to the list while the test
        // thread reads it.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        images.start();
        try {
            AppStart.storeLogin("chief@example.org", "KEY");
            SessionViewModelKt.setLastRefreshTime(System.currentTimeMillis());
            FragmentActivity main = (FragmentActivity) AppStart.launch();
            // Set after the launch and before the tap, so the url is in place when the tab opens.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("calendar_shift_correction", 0,
                    "calendar_image_url", "http://127.0.0.1:" + images.getAddress().getPort() + "/calendar.png"));
            main.findViewById(R.id.list_documents).performClick();
            AppStart.until(() -> !asked.isEmpty(), 100, 20);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(shown instanceof CalendarFragment);
            assertTrue(shown.requireView().findViewById(R.id.photo_view) instanceof PhotoView);
            // Gives null instead of throwing when nothing was asked, so the failure names the
            // expected path.
            assertEquals("/calendar.png", asked.isEmpty() ? null : asked.get(0));
        } finally {
            // Stopped in finally, so the server closes even when an assertion fails.
            images.stop(0);
        }
    }
}
