/*
 * A coroutine context key built around an element, which also exposes one shared static Key
 * instance.
 */
package app.coroutines;

public final class ContextKey extends app.coroutines.context.AbstractCoroutineContextKey {

    public ContextKey(app.coroutines.context.CoroutineContextElementBase element) {
        super(element);
    }

    public static final Key key = new Key();

}
