package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.RegisterActivity;

public final class RegisterProvider extends J7.l_2 implements I7.a_2 {
    public final int index;
    public final RegisterActivity activity;

    public RegisterProvider(RegisterActivity registerActivity, int i) {
        super(0);
        this.index = i;
        this.activity = registerActivity;
    }

    @Override
    public final Object b() {
        switch (index) {
            case 0:
                return this.activity.c();
            case 1:
                return this.activity.f();
            default:
                return this.activity.d();
        }
    }
}
