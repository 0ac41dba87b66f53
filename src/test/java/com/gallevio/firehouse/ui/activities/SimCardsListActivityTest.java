/*
 * Checks the SIM picker under Robolectric with two subscriptions set up through the shadow
 * SubscriptionManager. The test opens SimCardsListActivity, taps one SIM, and then reads back
 * three things: the stored choice, the selection flags in the view model after reopening, and
 * which subscription's SmsManager sent an answer. The open helper waits for text to appear because
 * the list loads asynchronously. The sms helper returns the shadow of the SmsManager for one
 * subscription, so sent messages can be checked per SIM.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.app.Application;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import app.alerts3.SimCardInfo;
import app.alerts3.SimCardsViewState;
import app.alerts3.StateViewModel;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.ComposeTree;
import com.gallevio.firehouse.services.AlertSmsTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** The SIM list: the device's SIMs, the one picked is kept, shown chosen, and answers go out through it. */
@RunWith(RobolectricTestRunner.class)
public class SimCardsListActivityTest {

    /**
     * Resolves the shadow of the SmsManager bound to one subscription id; its last sent multipart
     * message is what the test inspects for each SIM.
     */
    private static ShadowSmsManager sms(Application app, int subscriptionId) {
        return Shadows.shadowOf(app.getSystemService(SmsManager.class).createForSubscriptionId(subscriptionId));
    }

    /**
     * Builds and starts the activity fully, then polls until the decor view shows any text at all.
     */
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(SimCardsListActivity.class).setup().get();
        // The list loads on a worker thread
        AppStart.until(() -> !ComposeTree.texts(activity.getWindow().getDecorView()).isEmpty(), 100, 20);
        return activity;
    }

    @Test
    public void pickedSimIsKeptAndAnswersGoThroughIt() throws InterruptedException {
        // The number passed here is the destination that the answer SMS must reach at the end of
        // the test.
        Application app = AppStart.freshApp("+420111222333");
        // Android requires READ_PHONE_STATE to read active subscriptions, so it is granted before
        // the screen opens.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two SIMs are set up: id 7 "Work" at slot index 0 and id 8 "Home" at slot index 1. The
        // screen shows index plus one, hence "Slot: 1" and "Slot: 2".
        Shadows.shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(7).setDisplayName("Work").setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(8).setDisplayName("Home").setSimSlotIndex(1).buildSubscriptionInfo());
        // The system default SMS SIM is 7, so an answer sent through 8 at the end shows that the
        // picked SIM overrides the default.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(7);
        // Both per-SIM records start empty, so the null check on SIM 7 at the end reflects only
        // this test.
        sms(app, 7).clearLastSentMultipartTextMessageParams();
        sms(app, 8).clearLastSentMultipartTextMessageParams();

        Activity activity = open();
        View root = activity.getWindow().getDecorView();
        // The texts come out one row per line, in slot order.
        assertEquals("Work | Slot: 1\nHome | Slot: 2\n", ComposeTree.texts(root));
        ComposeTree.click(root, "Home");
        AppStart.idle();
        // The tap stores the subscription id, not the slot, under sim_card. The -1 fallback would
        // show up only if nothing was written.
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(app).getInt("sim_card", -1));

        // Opened again, the screen's list has the second SIM chosen.
        Activity again = open();
        assertEquals("Work | Slot: 1\nHome | Slot: 2\n", ComposeTree.texts(again.getWindow().getDecorView()));
        // The chosen state is not visible in the texts, so it is read from the view model's state
        // instead.
        SimCardsViewState shown = (SimCardsViewState) ((StateViewModel) ((SimCardsListActivity) again).viewModelLazy.getValue()).state.getValue();
        assertEquals(false, ((SimCardInfo) shown.simCards.get(0)).selected);
        assertEquals(true, ((SimCardInfo) shown.simCards.get(1)).selected);

        // commit writes synchronously, so the preference is in place before the answer is
        // triggered on the next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_answer_same_telephone", true).commit();
        AlertSmsTest.answer(app, 1);
        // The answer left through SIM 8 to the number the app was started with; SIM 7, the
        // default, sent nothing.
        assertEquals("+420111222333", sms(app, 8).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertNull(sms(app, 7).getLastSentMultipartTextMessageParams());
    }
}
