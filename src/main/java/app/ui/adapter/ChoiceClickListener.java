/*
 * Forwards a click to an AlertEventHandler's invoke method with a code picked by the type set at
 * construction.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.handlers.AlertEventHandler;

public final class ChoiceClickListener implements View.OnClickListener {
    public final AlertEventHandler listener;
    public final int type;

    public ChoiceClickListener(AlertEventHandler listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 map to codes 2, 3, 1, 4 and 5 in that order. Any other type, for example 9,
        // sends code 0.
        switch (type) {
            case 0:
                this.listener.invoke(2);
                break;
            case 1:
                this.listener.invoke(3);
                break;
            case 2:
                this.listener.invoke(1);
                break;
            case 3:
                this.listener.invoke(4);
                break;
            case 4:
                this.listener.invoke(5);
                break;
            default:
                this.listener.invoke(0);
                break;
        }
    }
}
