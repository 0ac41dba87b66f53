package app.history;

import com.gallevio.firehouse.ui.activities.SimCardsListActivity;

import app.alerts3.StateViewModel;
import app.dispatch.ActionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

/**
 * Compose content of a screen, told apart by index: 15 the SIM list of SimCardsListActivity.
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
