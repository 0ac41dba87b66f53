package app.ui.handlers;

import android.app.Activity;
import android.os.Bundle;

import com.gallevio.firehouse.ui.activities.AlertEventActivity;
import com.gallevio.firehouse.ui.activities.CallPhotosActivity;
import com.gallevio.firehouse.ui.activities.ForgottenLicenceKeyActivity;
import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.LoginActivity;
import com.gallevio.firehouse.ui.activities.MainActivity;
import com.gallevio.firehouse.ui.activities.OnBoardingActivity;
import com.gallevio.firehouse.ui.activities.RegisterActivity;
import com.gallevio.firehouse.ui.activities.SMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.SimCardsListActivity;
import com.gallevio.firehouse.ui.activities.SplashActivity;
import com.gallevio.firehouse.ui.activities.UserSessionActivity;

/**
 * Shared base for several activities. The constructor casts this to the activity chosen by
 * variant, so a subclass must pass the variant matching its own class or construction fails with
 * ClassCastException.
 */
public abstract class ActivityHostBase extends BaseActivity implements s7.b_2 {
    public volatile q7.b_2 cachedComponentManager;
    public p.U_2 lifecycleHelper;
    public final Object lock;
    public boolean injected;
    // Selects which concrete activity this base serves.
    public final int variant;

    public ActivityHostBase(int variant) {
        super();
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
        // Any variant outside 1 to 12, including 0, falls to the AlertEventActivity cast, so only
        // that activity may use those values.
        switch (variant) {
            case 1:
                j(new ActivityContextListener((CallPhotosActivity) this, 5));
                break;
            case 2:
                j(new ActivityContextListener((ForgottenLicenceKeyActivity) this, 6));
                break;
            case 3:
                j(new ActivityContextListener((IncomingAlertPhoneNumbersActivity) this, 7));
                break;
            case 4:
                j(new ActivityContextListener((InternalSMSProfilesActivity) this, 9));
                break;
            case 5:
                j(new ActivityContextListener((LoginActivity) this, 10));
                break;
            case 6:
                j(new ActivityContextListener((MainActivity) this, 11));
                break;
            case 7:
                j(new ActivityContextListener((OnBoardingActivity) this, 12));
                break;
            case 8:
                j(new ActivityContextListener((RegisterActivity) this, 13));
                break;
            case 9:
                j(new ActivityContextListener((SMSProfilesActivity) this, 17));
                break;
            case 10:
                j(new ActivityContextListener((SimCardsListActivity) this, 19));
                break;
            case 11:
                j(new ActivityContextListener((SplashActivity) this, 20));
                break;
            case 12:
                j(new ActivityContextListener((UserSessionActivity) this, 21));
                break;
            default:
                j(new ActivityContextListener((AlertEventActivity) this, 3));
                break;
        }
    }

    /**
     * Double-checked locking: the volatile field makes a non-null read see a fully built object,
     * and the lock keeps creation to one instance per activity even when called from several
     * threads.
     */
    public final q7.b_2 componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new q7.b_2((Activity) this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // lifecycleHelper is set only when the application itself implements s7.b_2; otherwise it
        // stays null for the activity's whole life.
        if (getApplication() instanceof s7.b_2) {
            p.U_2 holder = componentManager().c();
            this.lifecycleHelper = holder;
            // o is assigned here only when holder.p() is true; onDestroy clears it so the holder
            // keeps no value past this activity.
            if (holder.p()) {
                this.lifecycleHelper.o = d();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null check is needed because onCreate may never have set lifecycleHelper.
        p.U_2 holder = this.lifecycleHelper;
        if (holder != null) {
            holder.o = null;
        }
    }

    @Override
    public final androidx.lifecycle.k0_2 c() {
        return n8.k_2.A(this, super.c());
    }
}
