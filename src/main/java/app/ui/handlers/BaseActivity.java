package app.ui.handlers;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.alerts3.SessionViewModel;
import app.toast.ToastUtils;

/**
 * Base of the app's activities: observeViewModel hooks up what every screen shows for its view
 * model (subclasses call super and add their own observers).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The view the tab screens' snackbars sit above (the main screen's bottom navigation); null
     * puts them at the bottom.
     */
    public android.view.View anchorView;

    /**
     * Shows the loading view while the view model is busy, toasts its error events, and answers a
     * refused login (result 2 opens the session list, 5 and 6 show the login-failed dialog).
     */
    public void observeViewModel(SessionViewModel baseViewModel) {
        baseViewModel.getBusy().observe(this, new ActivityResultObserver(this, 0));
        baseViewModel.getEvents().observe(this, new ActivityResultObserver(this, 1));
        baseViewModel.getLoginResult().observe(this, new ActivityResultObserver(this, 2));
    }

    /**
     * Shows a server or result message to the user as a short toast.
     */
    public void showMessage(String message) {
        ToastUtils.makeToast(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the system to leave the app out of battery optimisation (the onboarding checklist's
     * battery step), so alerts are not delayed while the device sleeps.
     */
    public void requestPermissions() {
        startActivity(new android.content.Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, android.net.Uri.parse("package:" + getPackageName())));
    }
}
