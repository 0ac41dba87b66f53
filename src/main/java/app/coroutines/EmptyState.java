/*
 * A list state with no node list: getList always returns null, and the active flag alone separates
 * an active state from a new one, labelled Active or New in toString.
 */
package app.coroutines;

public final class EmptyState implements ListState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Empty{");
        return ui.layout.HashUtils.concat(sb, active ? "Active" : "New", '}');
    }
}
