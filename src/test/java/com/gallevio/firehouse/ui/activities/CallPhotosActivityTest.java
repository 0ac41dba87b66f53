/*
 * Checks the photo flow of an alert from both screens. A camera activity is registered and an SMS
 * alert is received; pressing the alert screen's photo button starts a capture for result, which
 * the test answers with RESULT_OK. The test then counts AlertEventPhotoEntity rows with photos().
 * The gallery intent from the camera button opens CallPhotosActivity, whose strip must list the
 * one photo. A long click and the delete action must remove it from both the database and the
 * adapter.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.database.AppDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/** A photo taken on the alert screen is stored, listed on the call photos screen and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class CallPhotosActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppStart.freshApp("+420111222333");
    }

    /**
     * Counts the photo rows with SQL COUNT(*); try-with-resources closes the cursor.
     */
    private static int photos() {
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM AlertEventPhotoEntity")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void photoTakenIsListedAndDeleted() throws Exception {
        // A camera app on the device
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        // The capture intent has an activity to resolve to because this camera component and its
        // intent filter are registered.
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);

        Intent intent = AlertEventActivityTest.receiveAlert(app, "POZAR Main Street 12");
        AlertEventActivity alert = Robolectric.buildActivity(AlertEventActivity.class, intent).setup().get();
        AppStart.idle();
        alert.binding.alertEventPager.findViewById(R.id.fab_photos).performClick();
        ShadowActivity shadow = Shadows.shadowOf(alert);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        while (capture.getAction() == null) capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera's answer arrives as RESULT_OK with no data intent.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        AppStart.idle();
        assertEquals(1, photos());

        alert.binding.alertEventPager.findViewById(R.id.fab_camera).performClick();
        Intent gallery = Shadows.shadowOf(app).getNextStartedActivity();
        while (!gallery.getComponent().getClassName().equals(CallPhotosActivity.class.getName())) gallery = Shadows.shadowOf(app).getNextStartedActivity();
        CallPhotosActivity photos = Robolectric.buildActivity(CallPhotosActivity.class, gallery).setup().get();
        AppStart.idle();
        RecyclerView strip = photos.binding.thumbnailList;
        assertEquals(1, strip.getAdapter().getItemCount());

        // A long click on the first thumbnail selects it, which makes the delete action available.
        strip.getChildAt(0).performLongClick();
        AppStart.idle();
        // The delete action is looked up from the decor view, which covers the whole window and
        // not just the content view.
        photos.getWindow().getDecorView().findViewById(R.id.action_delete).performClick();
        AppStart.idle();
        assertEquals(0, photos());
        assertEquals(0, strip.getAdapter().getItemCount());
    }
}
