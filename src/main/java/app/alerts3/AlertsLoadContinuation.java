/*
 * Stores the value a suspended step resumes with and passes this object back into
 * AlertViewModel2.refreshLocation, which continues using the state held here.
 */
package app.alerts3;

import C7.c_2;

public final class AlertsLoadContinuation extends c_2 {
    public AlertViewModel2 repositoryRef;
    public Object result;
    public int label;
    public final AlertViewModel2 repository;

    public AlertsLoadContinuation(AlertViewModel2 repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets label's sign bit and leaves its lower bits as they are.
        this.label |= -2147483648;
        return AlertViewModel2.refreshLocation(this.repository, this);
    }
}
