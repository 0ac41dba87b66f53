/*
 * Per-fragment component that acts as the injector for every listed fragment type. It keeps a
 * reference to the activity component that built it and adds no bindings of its own. Its only
 * method forwards to that parent, so fragments and their activity resolve view models against the
 * same twenty registered keys.
 */
package app.device;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.DetailFragmentInjector;
import app.ui.InfoFragmentInjector;
import app.ui.ListFragmentInjector;
import app.ui.MapFragmentInjector;
import app.ui.SettingsFragmentInjector;
import app.ui.fragment.AlertsFragmentInjector;
import app.ui.fragment.CalendarFragmentInjector;
import app.ui.fragment.ContactsFragmentInjector;
import app.ui.fragment.HistoryFragmentInjector;
import app.ui.fragment.MessagesFragmentInjector;
import app.ui.fragment.StatusFragmentInjector;
import app.ui.fragment.UnitsFragmentInjector;
import app.ui.home.HomeFragmentInjector;
import app.ui.overview.OverviewFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;

public final class FeatureComponent implements
        HomeFragmentInjector, OverviewFragmentInjector, ListFragmentInjector, DetailFragmentInjector, MapFragmentInjector,
        SettingsFragmentInjector, InfoFragmentInjector, AlertsFragmentInjector, UnitsFragmentInjector, MessagesFragmentInjector,
        ContactsFragmentInjector, HistoryFragmentInjector, StatusFragmentInjector, CalendarFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent, GeneratedComponent, app.ui.UserFragmentInjector, app.ui.UserGroupsFragmentInjector,
        app.ui.fragment.SmsFragmentInjector, app.ui.fragment.NotificationsFragmentInjector, app.ui.fragment.OverlayFragmentInjector,
        app.ui.fragment.OnboardingDndFragmentInjector, app.ui.fragment.FragmentInjector, app.ui.fragment.FragmentInjectorAlt, app.ui.fragment.ChecklistFragmentInjector {

    /**
     * Set by AppComponent.fragmentComponentBuilder. This is the only link from a fragment to its
     * activity's module and session.
     */
    public final AppComponent parent;

    public FeatureComponent(AppComponent parent) {
        this.parent = parent;
    }

    /**
     * Fragments get their view models from the same factory as their activity.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The parent builds a new InternalFactoryFactory on every call, so the fragment gets equal
        // keys but a separate factory instance.
        return this.parent.getHiltInternalFactoryFactory();
    }
}
