package Q1;

import androidx.lifecycle.Observer;

import com.gallevio.firehouse.ui.activities.LoginActivity;

import app.binding.LoginBinding;

/**
 * LiveData observer of the app, told apart by index. Index 1 (login screen): the login status,
 * true while a login request runs; the log-in button is disabled meanwhile so the form is not sent
 * twice.
 */
public final class ObserverDispatcher implements Observer {
    public final Object owner;
    public final int index;

    public ObserverDispatcher(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            default: {
                LoginBinding binding = ((LoginActivity) this.owner).binding;
                if (binding != null) {
                    binding.primaryButton.setEnabled(!Boolean.TRUE.equals(value));
                }
            }
        }
    }
}
