/*
 * Moves focus to a FocusRequester when the view model's suggestedLocationItems list is empty, and
 * otherwise does nothing. invoke builds a fresh copy bound to the given continuation through
 * create and runs it immediately, as the suspend-lambda machinery expects.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.presentation.MainViewState;
import app.presentation.UiState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

public final class EmptyListCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Cast to MainViewState when read, so it must be that subtype or invokeSuspend fails with a
     * ClassCastException.
     */
    public final UiState viewModel;
    public final FocusRequester onEmpty;

    public EmptyListCheckEffect(UiState viewModel, FocusRequester onEmpty, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // invokeSuspend receives Unit because there is no earlier result to resume with.
        return ((EmptyListCheckEffect) create(coroutineScope, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyListCheckEffect(this.viewModel, this.onEmpty, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result passed in holds a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        // The empty list is the only condition checked; a non-empty list leaves focus where it is.
        if (((MainViewState) this.viewModel).suggestedLocationItems.isEmpty()) {
            this.onEmpty.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
