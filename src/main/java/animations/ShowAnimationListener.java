package animations;

import android.view.animation.Animation;

/**
 * The fade-in listener of the app's overlay views (0: EmptyView, 1: LoaderView). The view is made
 * visible before the fade starts, so nothing is left to do when it ends.
 */
public final class ShowAnimationListener implements Animation.AnimationListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object view;

    public /* synthetic */ ShowAnimationListener(Object view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
