package checklist;

import com.gallevio.firehouse.checklist.ChecklistFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The checklist screen's observers: a new list from the view model (kind 0 checkList, kind 1
 * checkListAlt) replaces the adapter's items and redraws the rows. A null list is ignored.
 */
public final class CheckListAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChecklistFragment fragment;
    public final int kind;

    public CheckListAction(ChecklistFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        List items = (List) value;
        CheckListAdapter adapter = this.fragment.adapter;
        if (items != null && adapter != null) {
            adapter.items = new ArrayList(items);
            adapter.refresh();
        }
        return Unit.INSTANCE;
    }
}
