package app.history;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.SimCardsListActivity;
import com.gallevio.firehouse.ui.fragments.HomeFragment;

import app.alerts3.StateViewModel;
import app.compose.ComposeJava;
import app.dispatch.ActionDispatcher;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

/**
 * Compose content of a screen, told apart by index: 15 the SIM list of SimCardsListActivity, 16 the
 * history tab's header (HomeFragment).
 */
public final class HomeContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Object owner;
    public final int index;

    public HomeContent(Object owner, int index) {
        super(2);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Nothing to do when no argument changed and the composer may skip.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.index == 16) {
            // Today's duty shift (0 to 2, shown from 1), read again on every history refresh.
            HomeFragment fragment = (HomeFragment) this.owner;
            State shift = SnapshotStateKt.collectAsState(fragment.getViewModel().readonlyCalendarShiftFlow, null, composer, 0, 1);
            String text = fragment.getString(R.string.duty_shift, (Integer) shift.getValue() + 1);
            TextKt.Text(text, ComposeJava.padding(Modifier.Companion, 16, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            return Unit.INSTANCE;
        }
        SimCardsListActivity activity = (SimCardsListActivity) this.owner;
        StateViewModel viewModel = (StateViewModel) activity.viewModelLazy.getValue();
        // The view model's SIM list as Compose state; the flow over it is made once. A picked row
        // goes to the view model (ActionDispatcher index 12).
        Object flow = composer.rememberedValue();
        if (flow == Composer.Companion.getEmpty()) {
            flow = FlowLiveDataConversions.asFlow(viewModel.state);
            composer.updateRememberedValue(flow);
        }
        State state = SnapshotStateKt.collectAsState((Flow) flow, null, null, composer, 48, 2);
        SimCardsListActivity.renderSimCards(activity, state, new ActionDispatcher(viewModel, 12), composer, 0);
        return Unit.INSTANCE;
    }
}
