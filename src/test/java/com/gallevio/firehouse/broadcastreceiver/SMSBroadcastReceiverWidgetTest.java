/*
 * Creates a widget through Robolectric's widget manager and hands the receiver an update broadcast
 * that carries that widget's id. It then clicks the logo in the widget's view and checks which
 * activity the click started.
 */
package com.gallevio.firehouse.broadcastreceiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: an update broadcast shows the logo, and tapping it opens the app's splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SMSBroadcastReceiverWidgetTest {
    @Test
    public void widgetShowsLogoThatOpensSplash() {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(SMSBroadcastReceiver.class, R.layout.widget_layout);
        // The id array names the widget to update; the logo is read from its view only after this
        // call.
        new SMSBroadcastReceiver().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, SMSBroadcastReceiver.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        View logo = widgets.getViewFor(id).findViewById(R.id.ivLogo);
        logo.performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        // If the click started nothing, started is null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
