/*
 * Base class whose four final int methods b, d, i and j all throw IllegalStateException with the
 * message given at construction, so no subclass can answer those calls.
 */
package ui.layout;

import java.util.List;

public abstract class AbstractMeasurePolicy implements z0.D_2 {
    /**
     * Read by each throwing method; a null message makes the toString call throw
     * NullPointerException instead.
     */
    public final String message;

    public AbstractMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int b(z0.k_2 scope, List measurables, int height) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int d(z0.k_2 scope, List measurables, int height) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int i(z0.k_2 scope, List measurables, int width) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int j(z0.k_2 scope, List measurables, int width) {
        throw new IllegalStateException(this.message.toString());
    }
}
