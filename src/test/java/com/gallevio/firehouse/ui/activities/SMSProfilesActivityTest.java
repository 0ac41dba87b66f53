/*
 * Exercises the alert profile screens inside Robolectric: tests open the profile list, detail,
 * style, sound and group screens, drive their views, and read the database back through the
 * profile DAO. Shared helpers chain the screens. A click records a start for result, start builds
 * the named activity, enter or edit drive it and apply closes it, then receiveResult hands the
 * result back to the caller. Each helper therefore needs the preceding click to have started its
 * screen. until and idle pump the main looper and database work between steps, setUp gives every
 * test a fresh application, and AudioFiles answers media store queries for the audio file test.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import app.email.AlertSmsProfileEntity;
import app.email.RawSoundResource;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.database.AppDatabase;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The profiles screen: a profile created, edited and deleted through its screens lands in the database; a bundled group lists its profiles. */
@RunWith(RobolectricTestRunner.class)
public class SMSProfilesActivityTest {
    /**
     * Fresh per test from setUp; tests read its files directory and resources.
     */
    private Application app;

    @Before
    public void setUp() {
        app = AppStart.freshApp();
    }

    static void idle() {
        // The condition is never true, so this always runs the full 20 steps and its false result
        // is dropped.
        until(() -> false, 20);
    }

    /** Lets the main looper (and its clock) and the database threads run until done, at most steps of 100 ms. */
    static boolean until(java.util.function.BooleanSupplier done, int steps) {
        // Returns whether done became true within the bound; callers assert on it so a timeout
        // fails the test.
        return AppStart.until(done, steps, 20);
    }

    static List<AlertSmsProfileEntity> profiles() {
        try {
            // Blocks on the first value the DAO's flow emits, giving a one-off snapshot of all
            // stored profiles rather than a live subscription.
            return (List<AlertSmsProfileEntity>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> kotlinx.coroutines.flow.FlowKt.first(AppDatabase.database().alertProfileDao().getAllAlerts(), c));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; it is rethrown unchecked so the helpers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the intent names, returns it set up. */
    static Activity start(Intent intent) {
        try {
            // The intent must name its component explicitly, or getComponent returns null and this
            // throws; asSubclass rejects a class that is not an Activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types text into the dialog's field, clicks its OK button and hands the result to the caller. */
    static void enter(Activity caller, int fieldId, int okId, String text) {
        // Consumes the caller's next recorded start for result, so the click that opens the dialog
        // must come just before this call.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        Activity dialog = start(started.intent);
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        // The result code and intent are read only after OK has set them and finished the dialog.
        dialog.findViewById(okId).performClick();
        ShadowActivity shadow = Shadows.shadowOf(dialog);
        assertTrue(dialog.isFinishing());
        // Delivers the dialog's result to the caller's onActivityResult with the original intent,
        // as the framework would on return.
        Shadows.shadowOf(caller).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The apply action (BaseToolbarActivity's second menu item) of the screen's action bar. */
    static void apply(Activity activity) {
        org.junit.Assert.assertNotNull(((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar());
        // Menu.FIRST is 1, so this clicks the item with id 2.
        Shadows.shadowOf(activity).clickMenuItem(android.view.Menu.FIRST + 1);
        // The screen closes after its save, so this polls up to 100 steps rather than checking
        // once.
        assertTrue(until(activity::isFinishing, 100));
    }

    @Test
    public void profileCreated() {
        Activity list = Robolectric.buildActivity(SMSProfilesActivity.class).setup().get();
        idle();
        // The add button starts the detail screen for result, which edit picks up next.
        list.findViewById(R.id.add_profile_button).performClick();
        edit(list, detail -> {
            ((EditText) detail.findViewById(R.id.editText_alert_name)).setText("Fire");
            // Page 1 of the pager holds the keyword list; it is already a child because ViewPager
            // keeps the adjacent page alive by default.
            View keywords = ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.view_pager)).getChildAt(1);
            keywords.findViewById(R.id.add_button).performClick();
            enter(detail, R.id.et_element, R.id.b_ok, "POZAR");
            pickPicture(detail);
        });
        ListView profilesList = list.findViewById(R.id.profiles_list);
        // The list refreshes after the database write, so the test waits for the row before
        // reading the profiles.
        assertTrue(until(() -> profilesList.getAdapter().getCount() == 1, 100));
        // toString of the keyword list: one keyword gives [POZAR].
        assertEquals("[POZAR]", profiles().get(0).getProfileKeywords().toString());
        // The picture is stored under the new profile's id, which the profile screen reads it back by.
        AlertSmsProfileEntity profile = profiles().get(0);
        // For a profile id of 1 the file name would be thumb_1.
        assertEquals("thumb_" + profile.getProfileId(), profile.getProfileImage());
        assertTrue(new java.io.File(app.getFilesDir(), profile.getProfileImage()).exists());
    }

    /** Taps the profile's picture and answers the picker with an image file. */
    static void pickPicture(Activity detail) {
        detail.findViewById(R.id.alert_icon).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        // Written to the cache directory so a file Uri can point at it.
        java.io.File file = new java.io.File(detail.getCacheDir(), "picture.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // An 8 by 8 ARGB_8888 bitmap is 256 bytes in memory; PNG is lossless, so the quality
            // of 100 has no effect.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Answers the picker as a successful pick carrying the file Uri as its data.
        Shadows.shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

    static void insert(String name) {
        AlertSmsProfileEntity profile = new AlertSmsProfileEntity();
        profile.setProfileName(name);
        // Opaque white in #AARRGGBB form.
        profile.setProfileColor("#ffffffff");
        profile.setProfileImage("");
        // Every list field gets a mutable ArrayList; List.of alone would be immutable.
        profile.setProfileKeywords(new java.util.ArrayList<>(java.util.List.of("POZAR")));
        profile.setProfileNumbers(new java.util.ArrayList<>());
        profile.setProfileResendNumbers(new java.util.ArrayList<>());
        profile.setProfileStyles(new java.util.ArrayList<>());
        try {
            // Inserts on the calling thread, blocking until the DAO's suspend call returns.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> AppDatabase.database().alertProfileDao().insertProfile(profile, c));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the started screen, lets it act, applies it and hands its result back. */
    static void edit(Activity caller, java.util.function.Consumer<Activity> action) {
        // Like enter, but the caller's action drives the screen and apply closes it before the
        // result goes back.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        Activity screen = start(started.intent);
        // Lets the screen load its data before the action touches its views.
        idle();
        action.accept(screen);
        apply(screen);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        Shadows.shadowOf(caller).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void profileEdited() {
        // One stored profile with the keyword POZAR and no numbers, which the edits below change.
        insert("Fire");
        Activity list = Robolectric.buildActivity(SMSProfilesActivity.class).setup().get();
        ListView profilesList = list.findViewById(R.id.profiles_list);
        assertTrue(until(() -> profilesList.getAdapter().getCount() == 1, 100));
        // Passes the adapter's item id, as a real click would.
        profilesList.performItemClick(null, 0, profilesList.getAdapter().getItemId(0));
        SMSProfileDetailActivity detail = (SMSProfileDetailActivity) start(Shadows.shadowOf(list).getNextStartedActivity());
        idle();
        androidx.viewpager.widget.ViewPager pages = detail.findViewById(R.id.view_pager);
        // Page 0 holds the number choices; the manual option opens the number dialog that enter
        // answers.
        pages.getChildAt(0).findViewById(R.id.option_manual).performClick();
        enter(detail, R.id.et_number, R.id.b_ok_1, "+420111222333");
        // The keyword page reuses the numbers_list id, so remove can check the POZAR row and
        // delete it through the action mode.
        SMSNumbersSettingsActivityTest.remove(detail, pages.getChildAt(1).findViewById(R.id.numbers_list), "POZAR");
        detail.findViewById(R.id.imageView_cal).performClick();
        // Label 4 selects style component 4; a slider value of 30 shows up below as
        // componentValue=30.
        edit(detail, style -> {
            style.findViewById(R.id.tv_edit_label_4).performClick();
            ((android.widget.SeekBar) style.findViewById(R.id.sk_component_properties_item_slider)).setProgress(30);
        });
        detail.findViewById(R.id.add_number).performClick();
        edit(detail, sounds -> {
            ListView siren = ((androidx.viewpager.widget.ViewPager) sounds.findViewById(R.id.ringtone_pager)).getChildAt(0).findViewById(R.id.list_view);
            // Position 19 on the first sound page; the assertions below expect it to be fire_cz.
            siren.performItemClick(null, 19, 19);
        });
        apply(detail);
        AlertSmsProfileEntity profile = profiles().get(0);
        assertEquals("[+420111222333]", profile.getProfileNumbers().toString());
        assertEquals("[]", profile.getProfileKeywords().toString());
        assertEquals("fire_cz", profile.getProfileSoundName());
        // The resolved sound URI must end in the raw resource's numeric id; parseInt throws if it
        // ends in a name instead.
        assertEquals(app.getResources().getIdentifier("fire_cz", "raw", app.getPackageName()),
                Integer.parseInt(android.net.Uri.parse(profile.resolveSoundUri(com.gallevio.firehouse.VyjezdSMS.instance)).getLastPathSegment()));
        // Matched against the style's toString text, so a change to that format breaks this check.
        assertTrue(profile.getProfileStyles().toString().contains("componentId=4, componentType=1, componentName=null, componentValue=30"));
    }

    /** On a dense screen the style screen's size slider starts at the stored size (sp), not at the text's pixels. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    public void styleSliderStartsAtTheStoredSize() {
        // One stored style for component 4 whose value is 30.
        java.util.ArrayList<app.email.SmsProfileStyle> styles = new java.util.ArrayList<>(List.of(new app.email.SmsProfileStyle(4, 1, 30, null)));
        Activity style = start(new Intent(app, ActivitySMSProfileStyle.class).putExtra("SMS_PROFILE_STYLE_DATA", styles).putExtra("SMS_PROFILE_NAME", "Fire"));
        style.findViewById(R.id.tv_edit_label_4).performClick();
        // At xhdpi one sp is 2 pixels at the default font scale, so reading the text's size would
        // give 60 instead of 30.
        assertEquals(30, ((android.widget.SeekBar) style.findViewById(R.id.sk_component_properties_item_slider)).getProgress());
    }

    /** The sound screen starts from the profile's sound (its row checked); applied without a new pick, the sound stays. */
    @Test
    public void soundKeptWhenAppliedWithoutPick() {
        insert("Fire");
        String fire = RawSoundResource.getRawResourceUri(app, "fire_cz").toString();
        // No WHERE clause: every row is updated, which here is only the profile just inserted.
        AppDatabase.database().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE AlertSmsProfileEntity SET profileSound = ?, profileSoundName = ?", new Object[] {fire, "fire_cz"});
        Activity list = Robolectric.buildActivity(SMSProfilesActivity.class).setup().get();
        ListView profilesList = list.findViewById(R.id.profiles_list);
        assertTrue(until(() -> profilesList.getAdapter().getCount() == 1, 100));
        profilesList.performItemClick(null, 0, profilesList.getAdapter().getItemId(0));
        Activity detail = start(Shadows.shadowOf(list).getNextStartedActivity());
        idle();
        detail.findViewById(R.id.add_number).performClick();
        edit(detail, sounds -> {
            ListView siren = ((androidx.viewpager.widget.ViewPager) sounds.findViewById(R.id.ringtone_pager)).getChildAt(0).findViewById(R.id.list_view);
            // Row 19 is checked from the stored sound alone; the action clicks nothing before
            // apply.
            assertEquals(19, siren.getCheckedItemPosition());
        });
        apply(detail);
        // Unchanged after apply, showing that applying without a pick keeps the stored sound.
        assertEquals(fire, profiles().get(0).getProfileSound());
        assertEquals("fire_cz", profiles().get(0).getProfileSoundName());
    }

    @Test
    public void profileDeleted() {
        insert("Fire");
        Activity list = Robolectric.buildActivity(SMSProfilesActivity.class).setup().get();
        ListView profilesList = list.findViewById(R.id.profiles_list);
        assertTrue(until(() -> profilesList.getAdapter().getCount() == 1, 100));
        // Checking a row opens the action mode that holds the delete action; idle lets it appear.
        profilesList.setItemChecked(0, true);
        idle();
        list.findViewById(R.id.action_delete).performClick();
        // The row disappears at once, while the database delete is awaited below.
        assertEquals(0, profilesList.getAdapter().getCount());
        assertTrue(until(() -> profiles().isEmpty(), 100));
    }

    @Test
    public void bundledGroupListsItsProfiles() {
        Activity list = Robolectric.buildActivity(SMSProfilesActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs_layout)).getTabAt(1).select();
        idle();
        ListView groups = list.findViewById(R.id.list_view_sms_categories);
        // The second tab lists two bundled groups.
        assertEquals(2, groups.getAdapter().getCount());
        groups.performItemClick(null, 0, 0);
        Activity group = start(Shadows.shadowOf(list).getNextStartedActivity());
        idle();
        // Restoring asks for confirmation; the positive button of the latest dialog confirms it.
        Shadows.shadowOf(group).clickMenuItem(R.id.action_restore_profiles);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ListView profilesList = group.findViewById(R.id.profiles_list);
        assertTrue(until(() -> profilesList.getAdapter().getCount() == 2, 100));
        View row = profilesList.getAdapter().getView(0, null, profilesList);
        // Each row must show a picture for its profile.
        org.junit.Assert.assertNotNull(((android.widget.ImageView) row.findViewById(R.id.item_image)).getDrawable());
        profilesList.performItemClick(null, 0, profilesList.getAdapter().getItemId(0));
        Activity detail = start(Shadows.shadowOf(group).getNextStartedActivity());
        // The detail screen is filled from the clicked profile, so its name field matches the
        // row's entity.
        assertEquals(((AlertSmsProfileEntity) profilesList.getAdapter().getItem(0)).getProfileName(),
                ((EditText) detail.findViewById(R.id.editText_alert_name)).getText().toString());
    }

    /** After an upgrade the bundled groups are stored with their own ids (ProfileBackfill, as the migrations launch it). */
    @Test
    public void storedBundledGroupListsItsProfiles() {
        // Starts the backfill body on this thread, with no continuation, before any screen is
        // built.
        new app.alerts.ProfileBackfill(2, null).invokeSuspend(kotlin.Unit.INSTANCE);
        Activity list = Robolectric.buildActivity(SMSProfilesActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tabs_layout)).getTabAt(1).select();
        idle();
        ((ListView) list.findViewById(R.id.list_view_sms_categories)).performItemClick(null, 1, 1);
        Activity group = start(Shadows.shadowOf(list).getNextStartedActivity());
        ListView profilesList = group.findViewById(R.id.profiles_list);
        // The second group, read from stored rows, must list its two profiles.
        assertTrue(until(() -> profilesList.getAdapter().getCount() == 2, 100));
    }

    /** The device's audio files, as the media store lists them. */
    public static class AudioFiles extends android.content.ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the ones asked for, so each row below needs one
            // value per requested column; MatrixCursor rejects a row of any other length.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            // None for the system sounds page (RingtoneManager asks without the path column)
            if (!java.util.Arrays.asList(projection).contains(android.provider.MediaStore.Audio.Media.DATA)) return rows;
            // A file the media store knows no path of
            rows.addRow(new Object[] {"Lost", null});
            // The only row with a path, expected as the single file listed.
            rows.addRow(new Object[] {"Song", "/sdcard/Music/song.mp3"});
            return rows;
        }
        /**
         * Read-only: the remaining operations change nothing.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The sound screen's files page lists the device's audio files; one without a path is left out. */
    @Test
    public void audioFileWithoutPathLeftOut() {
        // Granted up front so permission checks for audio files succeed.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        // Registered under the media store's authority, so queries to MediaStore URIs reach
        // AudioFiles.
        Robolectric.setupContentProvider(AudioFiles.class, "media");
        RingtoneActivity sounds = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
        idle();
        ListView files = sounds.adapter.ringtoneListFragment.listView;
        // Two rows are served but only one is listed: the Lost row, with a null path, is dropped.
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("Song", files.getAdapter().getItem(0));
    }
}
