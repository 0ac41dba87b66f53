package app.ui.adapter;

import android.view.View;

import app.email.GroupMemberItem;

/**
 * A button of a member row: hands the member and the button's code (0 remove, 1 grant admin) to
 * the adapter's member action.
 */
public final class GroupItemClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final GroupMemberItem item;
    public final int code;

    public GroupItemClickListener(GroupAdapter adapter, GroupMemberItem item, int code) {
        this.adapter = adapter;
        this.item = item;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOnItemClick().invoke(this.item, Integer.valueOf(this.code));
    }
}
