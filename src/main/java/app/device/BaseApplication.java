package app.device;

import android.app.Application;

import com.gallevio.firehouse.VyjezdSMS;

public abstract class BaseApplication extends Application implements s7.b_2 {
    public boolean injected = false;
    public final q7.f_2 componentHolder = new q7.f_2(new LocationProviderChecker(this, 0));

    @Override
    public final Object e() {
        return this.componentHolder.e();
    }

    @Override
    public void onCreate() {
        // The flag limits this block to one run per instance, and the block runs before
        // super.onCreate().
        if (!this.injected) {
            this.injected = true;
            AddressEntry component = (AddressEntry) this.componentHolder.e();
            // The cast throws ClassCastException unless this instance is a VyjezdSMS.
            VyjezdSMS sms = (VyjezdSMS) this;
            component.getClass();
        }
        super.onCreate();
    }
}
