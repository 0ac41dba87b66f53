/*
 * Pairs an arbitrary value with an integer index; both fields are final once set.
 */
package app.ui.handlers;

public final class TaggedValue {

    public final Object value;
    public final int index;

    public TaggedValue(Object v, int i) {
        index = i;
        value = v;
    }
}
