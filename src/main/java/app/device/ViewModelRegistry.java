package app.device;

import androidx.lifecycle.SavedStateHandle;

/**
 * Owns the twenty providers and the SavedStateHandle they share. Providers read savedStateHandle
 * from here each time get() runs, not when they are constructed.
 */
public final class ViewModelRegistry implements p7.d_2, s7.a_2 {
    public final ViewModelProviderFactory mapViewModelFactory;
    public final ViewModelProviderFactory speedViewModelFactory;
    public final ViewModelProviderFactory loginViewModelFactory;
    public final ViewModelProviderFactory profileViewModelFactory;
    public final ViewModelProviderFactory settingsViewModelFactory;
    public final ViewModelProviderFactory smsViewModelFactory;
    public final ViewModelProviderFactory contactViewModelFactory;
    public final ViewModelProviderFactory groupViewModelFactory;
    public final ViewModelProviderFactory historyViewModelFactory;
    public final ViewModelProviderFactory templateViewModelFactory;
    public final ViewModelProviderFactory filterViewModelFactory;
    public final ViewModelProviderFactory alarmViewModelFactory;
    public final ViewModelProviderFactory stationViewModelFactory;
    public final ViewModelProviderFactory routeViewModelFactory;
    public final ViewModelProviderFactory reportViewModelFactory;
    public final ViewModelProviderFactory preferencesViewModelFactory;
    public final ViewModelProviderFactory helpViewModelFactory;
    public final ViewModelProviderFactory exportViewModelFactory;
    public final ViewModelProviderFactory importViewModelFactory;
    public final ViewModelProviderFactory voiceCheckViewModelFactory;
    public final SavedStateHandle savedStateHandle;

    public ViewModelRegistry(AppModule module, SessionComponent sessionComponent, SavedStateHandle savedStateHandle) {
        // This is assigned before any provider receives this, so the field is already set whenever
        // a provider can reach it.
        this.savedStateHandle = savedStateHandle;
        // Indexes 0 to 19 each appear once and choose the same-numbered case in
        // ViewModelProviderFactory.get(). Field names are not checked against the type that case
        // builds, so the index alone decides what a field provides.
        this.mapViewModelFactory = new ViewModelProviderFactory(module, this, 0);
        this.speedViewModelFactory = new ViewModelProviderFactory(module, this, 1);
        this.loginViewModelFactory = new ViewModelProviderFactory(module, this, 2);
        this.profileViewModelFactory = new ViewModelProviderFactory(module, this, 3);
        this.settingsViewModelFactory = new ViewModelProviderFactory(module, this, 4);
        this.smsViewModelFactory = new ViewModelProviderFactory(module, this, 5);
        this.contactViewModelFactory = new ViewModelProviderFactory(module, this, 6);
        this.groupViewModelFactory = new ViewModelProviderFactory(module, this, 7);
        this.historyViewModelFactory = new ViewModelProviderFactory(module, this, 8);
        this.templateViewModelFactory = new ViewModelProviderFactory(module, this, 9);
        this.filterViewModelFactory = new ViewModelProviderFactory(module, this, 10);
        this.alarmViewModelFactory = new ViewModelProviderFactory(module, this, 11);
        this.stationViewModelFactory = new ViewModelProviderFactory(module, this, 12);
        this.routeViewModelFactory = new ViewModelProviderFactory(module, this, 13);
        this.reportViewModelFactory = new ViewModelProviderFactory(module, this, 14);
        this.preferencesViewModelFactory = new ViewModelProviderFactory(module, this, 15);
        this.helpViewModelFactory = new ViewModelProviderFactory(module, this, 16);
        this.exportViewModelFactory = new ViewModelProviderFactory(module, this, 17);
        this.importViewModelFactory = new ViewModelProviderFactory(module, this, 18);
        this.voiceCheckViewModelFactory = new ViewModelProviderFactory(module, this, 19);
    }
}
