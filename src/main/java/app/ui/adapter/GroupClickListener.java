package app.ui.adapter;

import android.view.View;

import app.email.Group;

/**
 * A button of a group row: hands the group and the button's code (0 leave, 1 delete, 2 invite) to
 * the adapter's group menu action.
 */
public final class GroupClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final Group group;
    public final int code;

    public GroupClickListener(GroupAdapter adapter, Group group, int code) {
        this.adapter = adapter;
        this.group = group;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOnMenuClick().invoke(this.group, Integer.valueOf(this.code));
    }
}
