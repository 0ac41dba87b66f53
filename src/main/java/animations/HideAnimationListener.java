package animations;

import android.view.animation.Animation;

import com.gallevio.firehouse.ui.view.EmptyView;
import com.gallevio.firehouse.ui.view.LoaderView;

/**
 * The fade-out listener of the app's overlay views; the index tells which. When the fade ends the
 * requested visibility is applied without another animation. 0: EmptyView, 1: LoaderView.
 */
public final class HideAnimationListener implements Animation.AnimationListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object view;
    public final /* synthetic */ int visibility;

    public /* synthetic */ HideAnimationListener(Object view, int visibility, int index) {
        this.index = index;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.index) {
            case 0:
                EmptyView.applyVisibility((EmptyView) this.view, this.visibility);
                return;
            default:
                LoaderView.applyVisibility((LoaderView) this.view, this.visibility);
        }
    }
}
