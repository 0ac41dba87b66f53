/*
 * Drives the groups tab of the main screen against the test server. setUp registers three
 * accounts, and the helpers call the server's API directly to create groups, members and invites.
 * The open helper stores a login and switches tabs, and settle waits until the app stops sending
 * requests. Rows are read back as bracketed visible texts, one line per row, so each assertion
 * pins down both order and content. The push-invite path runs through
 * FirebaseCloudMessagingService and SplashActivity, once with the server up and once with it down.
 */
package com.gallevio.firehouse.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.alerts3.SessionViewModelKt;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.FirebaseCloudMessagingService;
import com.gallevio.firehouse.ui.activities.SplashActivity;
import com.gallevio.firehouse.ui.view.EmptyView;
import com.gallevio.firehouse.ui.view.LoaderView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The groups tab of the main screen (UserGroupsFragment) against the backend stand-in, with a login
 * stored. The stand-in refuses every licence check and the view models log out on a refusal unless
 * the login was confirmed in the last five minutes: each test sets that time (lastRefreshTime, the
 * value the app itself keeps after a confirmation) as if the login had just been confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGroupsFragmentTest {
    private static final String CHIEF = "chief@example.org";
    private static final String MEMBER = "member@example.org";

    @Before
    public void setUp() throws java.io.IOException {
        AppStart.startServer();
        AppStart.server.addAccount(CHIEF, "KEY-1");
        AppStart.server.addAccount(MEMBER, "KEY-2");
        AppStart.server.addAccount("other@example.org", "KEY-3");
        SessionViewModelKt.setLastRefreshTime(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        // The refresh time is reset so that a later test does not start with a login that counts
        // as just confirmed.
        SessionViewModelKt.setLastRefreshTime(0L);
        AppStart.stopServer();
    }

    /** Runs the main looper until no request has reached the stand-in for half a second. */
    private static void settle() throws InterruptedException {
        // quiet counts consecutive rounds in which the request log did not grow, and ten such
        // rounds end the loop. The cap of 200 rounds limits the sleeping to about ten seconds.
        // Because seen starts at -1, the first round is never counted as quiet.
        for (int quiet = 0, seen = -1, i = 0; quiet < 10 && i < 200; i++) {
            Thread.sleep(50);
            // Running the main looper for 100 ms in each round lets posted callbacks and timed
            // view changes move forward between checks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            int requests = AppStart.server.requestLog().size();
            quiet = requests == seen ? quiet + 1 : 0;
            seen = requests;
        }
    }

    /** Arranges the stand-in through its API: a request as the given account. */
    private static void post(String name, String account, String key, String fields) throws Exception {
        // The endpoint name, such as createGroup, is appended to the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(AppStart.server.baseUrl() + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body always starts with email and licenceKey. fields is spliced in raw, so it
            // must hold JSON members without the enclosing braces.
            out.write(("{\"email\":\"" + account + "\",\"licenceKey\":\"" + key + "\"," + fields + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the whole response waits for the server to finish. An error status makes
        // getInputStream throw, which fails the test.
        c.getInputStream().readAllBytes();
    }

    /** The chief's group "Station 1" (id 1); with a member that joined if one is given. */
    private static void group(String member, String key) throws Exception {
        // The group e-mail is sent empty, which appears as an empty [] in the rows.
        post("createGroup", CHIEF, "KEY-1", "\"groupName\":\"Station 1\",\"groupEmail\":\"\"");
        if (member == null) return;
        post("inviteUserToGroup", CHIEF, "KEY-1", "\"groupId\":1,\"memberEmail\":\"" + member + "\"");
        // The invite just made is the first one listed, so its token is taken from index 0.
        post("acceptGroupInvite", member, key, "\"token\":\"" + AppStart.server.invites().get(0).token + "\"");
    }

    /** The main screen with the login stored, on its groups tab. */
    private static UserGroupsFragment open(String email, String key) throws InterruptedException {
        AppStart.storeLogin(email, key);
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        ((BottomNavigationView) main.findViewById(R.id.bnav_bot_menu)).setSelectedItemId(R.id.list_achievements);
        // settle lets the tab finish its requests and rendering before the fragment is read.
        settle();
        return (UserGroupsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(UserGroupsFragment groups) {
        return groups.requireView().findViewById(R.id.groups_recycler);
    }

    /** The list's rows, one a line: the texts each shows. */
    private static String rows(UserGroupsFragment groups) {
        RecyclerView list = list(groups);
        StringBuilder out = new StringBuilder();
        // Only rows currently laid out as children of the RecyclerView are read, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), out);
            out.append('\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Views that are not visible are skipped along with everything under them, so a row lists
        // only what is visible.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each TextView's text goes in brackets, even when empty. Buttons are TextViews, so their
        // labels appear too.
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks a view of the row at the position and confirms the dialog it opens. */
    private static void clickAndConfirm(UserGroupsFragment groups, int position, int id) throws InterruptedException {
        // The id is looked up inside that row's item view, so the same id in other rows is not
        // hit.
        list(groups).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void type(UserGroupsFragment groups, int field, String text) {
        ((TextInputLayout) groups.helper.findViewById(field)).getEditText().setText(text);
    }

    @Test
    public void listShowsTheGroupsWithTheirMembers() throws Exception {
        group(MEMBER, "KEY-2");
        // The group row shows its three buttons, the empty e-mail, the name and a member count of
        // 2. The chief's row follows marked Admin, then the member's row offering Make admin.
        assertEquals("[Delete][Leave][Invite][][Station 1][2]\n[" + CHIEF + "][Admin]\n[Make admin][" + MEMBER + "]\n",
                rows(open(CHIEF, "KEY-1")));
    }

    @Test
    public void createNeedsANameThenTheGroupIsListed() throws Exception {
        UserGroupsFragment groups = open(CHIEF, "KEY-1");
        groups.requireView().findViewById(R.id.fab_add_group).performClick();
        // The field is typed into and then set to a blank, which raises the required-field error;
        // a blank name counts as missing.
        type(groups, R.id.til_dialog_input, "x");
        type(groups, R.id.til_dialog_input, " ");
        assertEquals("This field is required", String.valueOf(((TextInputLayout) groups.helper.findViewById(R.id.til_dialog_input)).getError()));
        groups.helper.findViewById(R.id.save_button).performClick();
        // Saving with a blank name leaves the dialog open.
        assertTrue(groups.helper.isShowing());

        type(groups, R.id.til_dialog_input, "Station 1");
        type(groups, R.id.dialogUserNameEditable, "station1@example.org");
        groups.helper.findViewById(R.id.save_button).performClick();
        settle();
        // The new group shows the typed e-mail and a count of 1, since the creator is its only
        // member and admin.
        assertEquals("[Delete][Leave][Invite][station1@example.org][Station 1][1]\n[" + CHIEF + "][Admin]\n", rows(groups));
        assertEquals(1, AppStart.server.groups().size());
    }

    private static void invite(UserGroupsFragment groups, String email) throws InterruptedException {
        // The button on the first row opens the invite dialog for that group.
        list(groups).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_action_button).performClick();
        type(groups, R.id.email_inp_layout, email);
        groups.helper.findViewById(R.id.dialog_invite_overlay_save_btn).performClick();
        settle();
    }

    @Test
    public void inviteToAnUnknownEmailShowsTheServersError() throws Exception {
        group(null, null);
        UserGroupsFragment groups = open(CHIEF, "KEY-1");
        invite(groups, "nobody@example.org");
        // The toast repeats the server's error for an e-mail with no account; the second invite
        // then goes through.
        assertEquals("No account with the e-mail nobody@example.org.", ShadowToast.getTextOfLatestToast());
        invite(groups, MEMBER);
        assertEquals(MEMBER, AppStart.server.invites().get(0).memberEmail);
        assertEquals("The invitation was sent to " + MEMBER + ".", ShadowToast.getTextOfLatestToast());
    }

    private static ShadowNotificationManager notices() {
        Application app = ApplicationProvider.getApplicationContext();
        return Shadows.shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    }

    /** The chief invites the member, who is logged in, to a new group by a push; the intent its notification opens. */
    private static Intent pushInvite(ShadowNotificationManager manager) throws Exception {
        group(null, null);
        // The invite is created on the server but not accepted; its token is delivered by push
        // below.
        post("inviteUserToGroup", CHIEF, "KEY-1", "\"groupId\":1,\"memberEmail\":\"" + MEMBER + "\"");
        // The member's login is stored, so the push is handled as the invited account.
        AppStart.storeLogin(MEMBER, "KEY-2");
        // The message goes straight to the service, with the group_invite action and the invite
        // token as data.
        Robolectric.buildService(FirebaseCloudMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app").addData("action", "group_invite").addData("title", "Invite")
                        .addData("token", AppStart.server.invites().get(0).token).build());
        // The pending intent of the first notification is unpacked to the intent it would start.
        return Shadows.shadowOf(manager.getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void inviteFromAPushIsAcceptedThroughTheSplashScreen() throws Exception {
        ShadowNotificationManager manager = notices();
        Intent opened = pushInvite(manager);
        // Opening the splash screen with that intent is what accepts the invite.
        Robolectric.buildActivity(SplashActivity.class, opened).setup();
        settle();
        StringBuilder toast = new StringBuilder();
        // The toast carries a custom view, so its text is read from that view with texts.
        texts(ShadowToast.getLatestToast().getView(), toast);
        assertEquals("[You joined the group Station 1.]", toast.toString());
        // The notification is removed once the invite has been handled.
        assertTrue(manager.getAllNotifications().isEmpty());
        // For the member the Delete and Leave buttons are hidden, and the group now counts 2
        // members.
        assertTrue(rows(open(MEMBER, "KEY-2")).startsWith("[Invite][][Station 1][2]\n"));
    }

    /** The tab's empty state and loader, shown again while they fade out, stay shown. */
    @Test
    public void emptyStateAndLoaderShownDuringTheirFadeOutStayShown() throws Exception {
        View tab = open(MEMBER, "KEY-2").requireView();
        EmptyView empty = tab.findViewById(R.id.empty_view);
        LoaderView loader = tab.findViewById(R.id.main_progress);
        loader.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The empty view is hidden and then given texts, and the loader is hidden and shown again
        // at once, both inside the fade window. After another second of looper time both must
        // still be visible.
        empty.setVisibility(View.GONE);
        empty.setTexts("No groups", "You are not a member of any group yet.");
        loader.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, loader.getVisibility());
    }

    /** The same invite with the server out of reach: the splash screen says so and closes the notice. */
    @Test
    public void inviteWithTheServerDownShowsTheConnectionError() throws Exception {
        ShadowNotificationManager manager = notices();
        Intent opened = pushInvite(manager);
        // The server is stopped after the push but before the splash screen opens, so the accept
        // request cannot connect.
        AppStart.stopServer();
        Robolectric.buildActivity(SplashActivity.class, opened).setup();
        settle();
        StringBuilder toast = new StringBuilder();
        texts(ShadowToast.getLatestToast().getView(), toast);
        assertEquals("[Failed to connect to the server]", toast.toString());
        // The notification is closed even when accepting fails.
        assertTrue(manager.getAllNotifications().isEmpty());
    }

    @Test
    public void leaveOneGroupAndDeleteAnother() throws Exception {
        group(MEMBER, "KEY-2");
        post("createGroup", CHIEF, "KEY-1", "\"groupName\":\"Station 2\",\"groupEmail\":\"\"");
        UserGroupsFragment groups = open(CHIEF, "KEY-1");
        // Position 0 is the Station 1 row. Once the chief leaves it, the member is the first
        // member left on the server and only Station 2 stays listed.
        clickAndConfirm(groups, 0, R.id.second_admin_button);
        assertEquals("[Delete][Leave][Invite][][Station 2][1]\n[" + CHIEF + "][Admin]\n", rows(groups));
        assertEquals(MEMBER, AppStart.server.groups().get(0).members.keySet().iterator().next());
        // The confirmed action on the remaining row empties the list, while the server still holds
        // the group the chief left.
        clickAndConfirm(groups, 0, R.id.admin_button);
        assertEquals("", rows(groups));
        assertEquals(1, AppStart.server.groups().size());
    }

    @Test
    public void removeAMemberAndMakeAnotherAdmin() throws Exception {
        group(MEMBER, "KEY-2");
        post("inviteUserToGroup", CHIEF, "KEY-1", "\"groupId\":1,\"memberEmail\":\"other@example.org\"");
        post("acceptGroupInvite", "other@example.org", "KEY-3", "\"token\":\"" + AppStart.server.invites().get(0).token + "\"");
        UserGroupsFragment groups = open(CHIEF, "KEY-1");
        // Both confirmations act on the row at position 2. Afterwards the member is gone and the
        // third account is listed as admin next to the chief.
        clickAndConfirm(groups, 2, R.id.member_icon);
        clickAndConfirm(groups, 2, R.id.delete_member_button);
        assertEquals("[Delete][Leave][Invite][][Station 1][2]\n[" + CHIEF + "][Admin]\n[other@example.org][Admin]\n", rows(groups));
    }
}
