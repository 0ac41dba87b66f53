/*
 * A Kotlin callback that opens the integrated telephone number screen for a chosen SMS profile
 * group. It starts that screen from the owning pager adapter's activity and passes the group under
 * the "group_data" extra. Both modes build and start the same intent. The adapter's activity must
 * be an SMSNumbersSettingsActivity, or the cast fails.
 */
package app.ui.adapter;

import android.content.Intent;

import com.gallevio.firehouse.ui.activities.IntegratedTelephoneNumberActivity;
import com.gallevio.firehouse.ui.activities.SMSNumbersSettingsActivity;

import app.email.AlertSmsProfileGroupEntity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OpenIntegratedNumberAction implements Function1 {

    public final SettingsPagerAdapter own;
    public final int mode;

    @Override
    public final Object invoke(Object o) {
        AlertSmsProfileGroupEntity tabs = (AlertSmsProfileGroupEntity) o;

        switch (mode) {
            case 0:
                SettingsPagerAdapter smsAdapter = this.own;

                Intent smsIntent = new Intent((SMSNumbersSettingsActivity)smsAdapter.activity, (Class<?>)IntegratedTelephoneNumberActivity.class);
                smsIntent.putExtra("group_data", tabs);
                ((SMSNumbersSettingsActivity)smsAdapter.activity).startActivity(smsIntent);
                break;
            default:
                SettingsPagerAdapter adapter = this.own;

                Intent intent = new Intent((SMSNumbersSettingsActivity)adapter.activity, (Class<?>)IntegratedTelephoneNumberActivity.class);
                intent.putExtra("group_data", tabs);
                ((SMSNumbersSettingsActivity)adapter.activity).startActivity(intent);
        }

        // Function1 must return a value, so Unit.INSTANCE is returned as the empty result.
        return Unit.INSTANCE;
    }

    public OpenIntegratedNumberAction(SettingsPagerAdapter own, int i) {
        this.mode = i;
        this.own = own;
    }
}
