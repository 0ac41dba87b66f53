package app.device;

import app.components.ComponentMarker;
import app.lifecycle.FragmentFactoryEntry;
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

/**
 * Implements one injector interface per fragment; holds only its parent AppComponent, so every
 * dependency is reached through that parent.
 */
public final class FeatureComponent implements
        HomeFragmentInjector, OverviewFragmentInjector, ListFragmentInjector, DetailFragmentInjector, MapFragmentInjector,
        SettingsFragmentInjector, InfoFragmentInjector, AlertsFragmentInjector, UnitsFragmentInjector, MessagesFragmentInjector,
        ContactsFragmentInjector, HistoryFragmentInjector, StatusFragmentInjector, CalendarFragmentInjector, FragmentFactoryEntry,
        ComponentMarker {

    public final AppComponent parent;

    /**
     * The parent is stored as given; a null parent is not rejected here.
     */
    public FeatureComponent(AppComponent parent) {
        this.parent = parent;
    }
}
