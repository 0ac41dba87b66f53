/*
 * Keeps the resume value and a list between steps of AlertViewModel2.calculateDistances. q stores
 * the value, sets label's sign bit and calls that method again with this object, so it can read
 * the saved state.
 */
package app.alerts3;

import java.util.List;

import C7.c_2;

public final class PermissionsLoadContinuation extends c_2 {
    public AlertViewModel2 repositoryRef;
    public List items;
    public Object result;
    public int label;
    public final AlertViewModel2 repository;

    public PermissionsLoadContinuation(AlertViewModel2 repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return repository.calculateDistances(this);
    }
}
