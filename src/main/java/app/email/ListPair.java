/*
 * Holds two untyped lists side by side; the no-argument form starts both empty rather than null.
 */
package app.email;

import java.util.ArrayList;

public final class ListPair {

    public final ArrayList first;
    public final ArrayList second;

    public ListPair(ArrayList first, ArrayList second) {
        this.first = first;
        this.second = second;
    }

    public ListPair() {
        this(new ArrayList(), new ArrayList());
    }
}
