package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.handlers.BaseActivity;

/**
 * Snackbar actions of the host activity; kind 5 opens the app's notification settings (the
 * checklist screen's "no notifications" warning).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final int kind;

    public ActionClickListener(BaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.host.getPackageName());
        this.host.startActivity(intent);
    }
}
