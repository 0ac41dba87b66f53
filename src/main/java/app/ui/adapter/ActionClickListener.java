/*
 * Forwards a view click to an AlertEventHandler as an event code picked by the type given at
 * construction; the listener keeps no other state.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.handlers.AlertEventHandler;

public final class ActionClickListener implements View.OnClickListener {
    public final AlertEventHandler onActionClick;
    public final int type;

    public ActionClickListener(AlertEventHandler onActionClick, int type) {
        this.type = type;
        this.onActionClick = onActionClick;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 2 send event 2. Type 1 and every other type send event 3, so type 7, for
        // example, sends 3.
        switch (type) {
            case 0:
                this.onActionClick.handleEvent(2);
                return;
            case 1:
                this.onActionClick.handleEvent(3);
                return;
            case 2:
                this.onActionClick.handleEvent(2);
                return;
            default:
                this.onActionClick.handleEvent(3);
                return;
        }
    }
}
