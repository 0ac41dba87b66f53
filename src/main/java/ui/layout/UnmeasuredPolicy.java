/*
 * Extends AbstractMeasurePolicy so that c also throws IllegalStateException; c uses fixed text
 * rather than the constructor's message.
 */
package ui.layout;

import java.util.List;

public final class UnmeasuredPolicy extends AbstractMeasurePolicy {
    public UnmeasuredPolicy(String msg) {
        super(msg);
    }

    @Override
    public final z0.E_2 c(z0.F_2 scope, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }
}
