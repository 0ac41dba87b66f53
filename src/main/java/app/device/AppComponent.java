package app.device;

import app.builders.ComponentBuilder;
import app.checks.Arguments;
import app.collect.MapBuilder;
import app.components.ComponentMarker;
import app.data.ComponentRegistry;
import app.inject.KeyedMap;
import app.lifecycle.ActivityFactoryEntry;
import app.managers.ViewComponentSource;
import app.maps.ReadOnlyMap;
import app.ui.handlers.AboutActivityInjector;
import app.ui.handlers.AlertActivityInjector;
import app.ui.handlers.CalendarActivityInjector;
import app.ui.handlers.ContactsActivityInjector;
import app.ui.handlers.DetailActivityInjector;
import app.ui.handlers.HistoryActivityInjector;
import app.ui.handlers.LoginActivityInjector;
import app.ui.handlers.MainActivityInjector;
import app.ui.handlers.MapActivityInjector;
import app.ui.handlers.MessagesActivityInjector;
import app.ui.handlers.PermissionsActivityInjector;
import app.ui.handlers.ProfileActivityInjector;
import app.ui.handlers.RegisterActivityInjector;
import app.ui.handlers.ReportActivityInjector;
import app.ui.handlers.ResponseActivityInjector;
import app.ui.handlers.ScannerActivityInjector;
import app.ui.handlers.SettingsActivityInjector;
import app.ui.handlers.SoundActivityInjector;
import app.ui.handlers.SplashActivityInjector;
import app.ui.handlers.UnitsActivityInjector;
import app.ui.handlers.VehicleActivityInjector;
import app.ui.handlers.WidgetActivityInjector;

/**
 * Implements one injector interface per activity; every dependency comes from the module and
 * session component passed in.
 */
public final class AppComponent implements MainActivityInjector, LoginActivityInjector, SettingsActivityInjector,
        AlertActivityInjector, MapActivityInjector, DetailActivityInjector,
        SplashActivityInjector, ProfileActivityInjector, HistoryActivityInjector, ContactsActivityInjector,
        UnitsActivityInjector, MessagesActivityInjector, PermissionsActivityInjector, AboutActivityInjector,
        RegisterActivityInjector, ScannerActivityInjector, CalendarActivityInjector, ReportActivityInjector,
        VehicleActivityInjector, ResponseActivityInjector, SoundActivityInjector, WidgetActivityInjector,
        ActivityFactoryEntry, ViewComponentSource, ComponentMarker {

    public final SessionComponent dependencies;

    public final AppModule component;

    /**
     * Self reference, always the same object as this.
     */
    public final AppComponent self = this;

    public AppComponent(AppModule module, SessionComponent sessionComponent) {
        component = module;
        dependencies = sessionComponent;
    }

    public final ComponentRegistry buildRegistry() {
        // Expected size 20 matches the twenty entries put below; raise both together when adding
        // keys.
        Arguments.requireNonNegative(20, "expectedSize");
        MapBuilder builder = new MapBuilder(20);
        Boolean bool = Boolean.TRUE;
        // Keys are matched as plain strings and every value is TRUE, so a key counts only by being
        // present.
        builder.put("k7.t", bool);
        builder.put("O6.g", bool);
        builder.put("k7.C", bool);
        builder.put("P6.f", bool);
        builder.put("k7.G", bool);
        builder.put("k7.P", bool);
        builder.put("k7.W", bool);
        builder.put("k7.Y", bool);
        builder.put("k7.b0", bool);
        builder.put("k7.f0", bool);
        builder.put("k7.g0", bool);
        builder.put("k7.j0", bool);
        builder.put("k7.m0", bool);
        builder.put("k7.q0", bool);
        builder.put("k7.t0", bool);
        builder.put("k7.x0", bool);
        builder.put("k7.B0", bool);
        builder.put("k7.U0", bool);
        builder.put("k7.b1", bool);
        builder.put("k7.q1", bool);
        ReadOnlyMap keys = builder.build();
        KeyedMap keyedMap = new KeyedMap(keys);
        // Each call builds a fresh builder and registry; nothing is cached here.
        ComponentBuilder componentBuilder = new ComponentBuilder(6, this.component, this.dependencies);
        return new ComponentRegistry(keyedMap, componentBuilder);
    }


}
