/*
 * Dialog button handler that closes its dialog. Mode 1 cancels it; every other mode dismisses it.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.UserSessionActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction. The button index passed to onClick is ignored.
     */
    public final int which;

    public DialogDismissListener(int i) {
        this.which = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0: {
                int i2 = ActivitySMSProfileStyle.DEFAULT_STYLE;
                // Modes 0, 2, 3, 4 and any unlisted value all dismiss. They differ only in which
                // constant they read first.
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int i3 = InternalSMSProfilesActivity.defaultValue;
                // cancel also runs the dialog's OnCancelListener, if one is set, before it is
                // dismissed; dismiss alone does not.
                dialogInterface.cancel();
                return;
            }
            case 2: {
                int i4 = UserSessionActivity.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
