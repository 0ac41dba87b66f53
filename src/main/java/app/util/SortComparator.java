package app.util;

import java.util.Comparator;

import app.email.AlertItem;
import app.email.AlertSmsProfileGroupEntity;

/**
 * The app's list orderings; the index tells which. 5: the home screen's alert history, newest
 * first (used when the items held back for an undo are put back into the list).
 */
public final class SortComparator implements Comparator<Object> {
    public final /* synthetic */ int index;

    public /* synthetic */ SortComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.index) {
            case 11:
                // The provider page's order (ContactsLoadJob): by providerPagePriority, lowest first.
                return Integer.compare(((AlertSmsProfileGroupEntity) first).getProviderPagePriority(), ((AlertSmsProfileGroupEntity) second).getProviderPagePriority());
            default:
                return ((AlertItem) second).time.compareTo(((AlertItem) first).time);
        }
    }
}
