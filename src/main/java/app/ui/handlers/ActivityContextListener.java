package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects an activity once its context is available (Hilt's injection step, added from the
 * activity's constructor). The index tells the activity; the indexes follow the activities in
 * alphabetical order (3 AlertEventActivity, 10 LoginActivity, 11 MainActivity, 13
 * RegisterActivity, 20 SplashActivity, ...).
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object activity;

    public /* synthetic */ ActivityContextListener(Object activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 8:
            case 14:
            case 15:
            case 16:
            case 18: {
                // The editing screens outside ActivityHostBase (style, keyword, number, answer
                // numbers, integrated numbers, resend numbers, SMS numbers, profile, settings):
                // each is its own component holder.
                ((dagger.hilt.internal.GeneratedComponentManager<?>) this.activity).generatedComponent().getClass();
                return;
            }
            default: {
                // Cases 3, 5-7, 9-13, 17 and 19-21: the activities built on ActivityHostBase.
                ActivityHostBase host = (ActivityHostBase) this.activity;
                // injected limits injection to one run per activity instance.
                if (host.injected) {
                    return;
                }
                host.injected = true;
                // The cast checks that the component is the activity component; none of these
                // activities has injected fields.
                Object component = host.generatedComponent();
                if (this.index == 3) {
                    ((AlertActivityInjector) component).getClass();
                } else if (this.index == 10) {
                    ((LoginActivityInjector) component).getClass();
                } else if (this.index == 11) {
                    ((MainActivityInjector) component).getClass();
                } else if (this.index == 13) {
                    ((RegisterActivityInjector) component).getClass();
                } else if (this.index == 20) {
                    ((SplashActivityInjector) component).getClass();
                } else {
                    component.getClass();
                }
            }
        }
    }
}
