/*
 * Holds the suspended state of AlertViewModel2.resolveLocation. q stores the resume value, sets
 * the sign bit of label to mark a resume, and calls resolveLocation again with this object so the
 * call continues from its saved state.
 */
package app.alerts3;

import java.util.List;

public final class OwnerContinuation extends C7.c_2 {
    public AlertViewModel2 cachedOwner;
    public List items;
    public final AlertViewModel2 owner;
    public Object result;
    public int label;

    public OwnerContinuation(AlertViewModel2 alertViewModel2, C7.c_2 continuation) {
        super(continuation);
        this.owner = alertViewModel2;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AlertViewModel2.resolveLocation(owner, null, this);
    }
}
