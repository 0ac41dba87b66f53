/*
 * Zero-argument action bound to a HomeFragment, with its behaviour picked by the mode given at
 * construction. The navigation and refresh modes return Unit; the fallback returns the fragment
 * itself.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.gallevio.firehouse.ui.fragments.HomeFragment;

import androidx.navigation.Navigation;
import com.gallevio.firehouse.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Mode 0 navigates, mode 1 re-renders and refreshes, any other mode returns the fragment.
public final class HomeFragmentTask extends Lambda implements Function0 {
    public final int mode;
    public final HomeFragment fragment;

    public HomeFragmentTask(HomeFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity() returns null when the fragment is not attached, and then the
                // navigation is skipped.
                if (activity != null) {
                    // The controller is looked up through the activity's container view, so the
                    // activity must host that view.
                    Navigation.findNavController(activity, R.id.container).navigate(2131296327, null, null);
                }

                return Unit.INSTANCE;
            case 1:
                this.fragment.attachViewModel(this.fragment.getViewModel());
                this.fragment.refresh();
                return Unit.INSTANCE;
            default:
                return this.fragment;
        }
    }
}
