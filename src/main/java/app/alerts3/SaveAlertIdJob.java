package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import app.email.AlertUnit;
import w7.p_2;

public final class SaveAlertIdJob extends i_2 implements e_2 {
    public final AlertViewModel2 owner;

    public SaveAlertIdJob(AlertViewModel2 owner, d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object value, Object completion) {
        x_2 scope = (x_2) value;
        SaveAlertIdJob job = (SaveAlertIdJob) m((d_2) completion, scope);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        // Only owner is copied. q reads owner.alert when it runs, not when the job was created.
        return new SaveAlertIdJob(owner, completion);
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        AlertViewModel2 owner = this.owner;
        String key = "KEY_ALERT_UNIT_ID";
        androidx.lifecycle.a0_2 savedState = owner.savedState;
        AlertUnit alert = owner.alert;

        // With no alert, null is written under the key; otherwise unitId is boxed as a Long.
        savedState.b(alert != null ? new Long(alert.unitId) : null, key);

        return p_2.a;
    }
}
