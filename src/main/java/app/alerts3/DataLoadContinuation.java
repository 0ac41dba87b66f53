/*
 * Carries the suspended state of a ContinuationDispatch call. Between steps its fields hold SMS
 * records, a profile, a flow collector and pending values. q saves the resume value, sets label's
 * sign bit and hands control back to branch.invoke, passing a null first argument and this object.
 */
package app.alerts3;

import A7.d_2;
import C7.c_2;
import W7.k_2;
import app.email.AlertSms;
import app.email.AlertSmsProfileEntity;
import app.email.UnitChanges;
import app.flow.ContinuationDispatch;

public final class DataLoadContinuation extends c_2 {
    public AlertSms secondSms;
    public boolean enabled;
    public Object result;
    public int label;
    public ContinuationDispatch target;
    public k_2 flowCollector;
    public Object pendingValue;
    public UnitChanges unitChanges;
    public Object pendingItem;
    public AlertSms firstSms;
    public AlertSmsProfileEntity profile;
    public final ContinuationDispatch branch;

    public DataLoadContinuation(ContinuationDispatch branch, d_2 completion) {
        super(completion);
        this.branch = branch;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return branch.invoke(null, this);
    }
}
