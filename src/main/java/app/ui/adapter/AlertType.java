package app.ui.adapter;

/**
 * An item of the alert detail list (AlertSms, AlertEmail, AlertPhoneCall). The view type picks
 * the row layout in AlertAdapter: 0 SMS, 1 e-mail, 2 phone call.
 */
public interface AlertType {
    int getViewType();
}
