package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Row comparison of the app's list adapters, told apart by index (0 the alert's fields, 2 the
 * call photos, 3 the groups and their members). The rows are value classes, so a row is the same
 * row, with the same content, when it equals the other.
 */
public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final int index;

    public ItemDiffCallback(int index) {
        this.index = index;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
