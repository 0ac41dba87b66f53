package app.alerts;

import app.account.sync.AlertStore;
import app.data.EmailRepository;
import app.device.BaseApplication;
import app.support.DelegatingAdapter;

/**
 * The alert actions' holder of the stores they work on: the SMS alert store, the e-mail alerts,
 * the alert units, the profile store and the application. Built by AppModule.createActionsManager
 * (for the home screen's view model and the history list).
 */
public final class ActionsManager {
    public final AlertStore contactRepository;
    public final EmailRepository emailRepository;
    public final DelegatingAdapter historyRepository;
    public final AlertStore alertStore;
    public final BaseApplication application;

    public ActionsManager(AlertStore contactRepository, EmailRepository emailRepository, DelegatingAdapter historyRepository, AlertStore alertStore, BaseApplication application) {
        this.contactRepository = contactRepository;
        this.emailRepository = emailRepository;
        this.historyRepository = historyRepository;
        this.alertStore = alertStore;
        this.application = application;
    }
}
