/*
 * Keeps the alert screen's views in final fields, handed in already found. Callers read them here
 * instead of looking them up by id each time.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallevio.firehouse.ui.view.AlertEventHeaderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the alert screen (activity_alert_event): the header, the read-aloud and
 * stop-sound buttons, the tabs and the pager of the alert's SMS, e-mail and call.
 */
public final class AlertEventBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintLayoutRoot;
    /**
     * The header is a custom view, so its inner texts are reached through that view and not
     * through this binding.
     */
    public final AlertEventHeaderView alertEventHeader;
    public final FloatingActionButton readTextButton;
    public final FloatingActionButton stopSoundButton;
    public final TabLayout tabLayout;
    /**
     * Filled by an adapter whose pages show the SMS, e-mail and call content, with tabLayout
     * labelling those pages.
     */
    public final ViewPager2 alertEventPager;

    /**
     * Stores each argument as given, without checking it, so a null passed here stays null in the
     * field.
     */
    public AlertEventBinding(ConstraintLayout root, ConstraintLayout constraintLayoutRoot, AlertEventHeaderView alertEventHeader,
            FloatingActionButton readTextButton, FloatingActionButton stopSoundButton, TabLayout tabLayout, ViewPager2 alertEventPager) {
        this.root = root;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.alertEventHeader = alertEventHeader;
        this.readTextButton = readTextButton;
        this.stopSoundButton = stopSoundButton;
        this.tabLayout = tabLayout;
        this.alertEventPager = alertEventPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
