package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.SimCardsListActivity;

public final class SimCardsProvider extends J7.l_2 implements I7.a_2 {
    public final int index;
    public final SimCardsListActivity activity;

    public SimCardsProvider(SimCardsListActivity simCardsListActivity, int i) {
        super(0);
        this.index = i;
        this.activity = simCardsListActivity;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                return this.activity.c();
            case 1:
                return this.activity.f();
            default:
                return this.activity.d();
        }
    }
}
