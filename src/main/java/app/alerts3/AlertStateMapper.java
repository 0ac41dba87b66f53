/*
 * Combines an AlertUnit and a boolean flag into one w7.i_2 value. g copies both arguments into a
 * new mapper and calls q on it, and q reads the copied fields back and returns them wrapped.
 */
package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.f_2;
import L7.a_2;
import app.email.AlertUnit;
import w7.p_2;

public final class AlertStateMapper extends i_2 implements f_2 {

    public AlertUnit alert;
    public boolean enabled;

    public AlertStateMapper(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object g(Object alertValue, Object enabledValue, Object completion) {
        AlertUnit alert = (AlertUnit) alertValue;
        boolean enabled = (Boolean) enabledValue;
        // Each call gets its own mapper, so the fields of this instance are never changed by g.
        AlertStateMapper mapper = new AlertStateMapper(3, (d_2) completion);
        mapper.alert = alert;
        mapper.enabled = enabled;

        return mapper.q(p_2.a);
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);
        final AlertUnit alert = this.alert;
        final boolean enabled = this.enabled;

        return new w7.i_2(alert, enabled);
    }
}
