package app.ui.adapter;

/**
 * A row of the groups list: a group (view type 0) or one of its members (view type 1).
 */
public interface AdapterItem {
    int getViewType();
}
