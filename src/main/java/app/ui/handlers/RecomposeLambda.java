package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.SimCardsListActivity;

import app.dispatch.ActionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a composable function again with the arguments of its last run, when its state changed (a
 * recompose scope's block), told apart by kind: 6 the SIM list, 7 the SIM screen.
 */
public final class RecomposeLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Object owner;
    public final Object value;
    public final ActionDispatcher dispatcher;
    public final int changed;
    public final int kind;

    public RecomposeLambda(Object owner, Object value, ActionDispatcher dispatcher, int changed, int kind) {
        super(2);
        this.owner = owner;
        this.value = value;
        this.dispatcher = dispatcher;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 6) {
            ((SimCardsListActivity) this.owner).renderSimCardList((List) this.value, this.dispatcher, composer, flags);
        } else {
            SimCardsListActivity.renderSimCards((SimCardsListActivity) this.owner, (State) this.value, this.dispatcher, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
