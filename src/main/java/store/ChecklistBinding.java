package store;

/**
 * View binding of fragment_checklist: the root ConstraintLayout and its recycler_view. index and
 * flag are the construction site's (8, false).
 */
public final class ChecklistBinding {
    public final int index;
    public final Object root;
    public final Object recyclerView;
    public final boolean flag;

    public ChecklistBinding(int index, Object root, Object recyclerView, boolean flag) {
        this.index = index;
        this.root = root;
        this.recyclerView = recyclerView;
        this.flag = flag;
    }
}
