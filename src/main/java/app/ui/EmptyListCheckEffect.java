package app.ui;

import continuations.Continuation;
import suspending.SuspendLambda;
import functions.Function2;
import results.ResultKt;
import coroutines.CoroutineScope;
import app.presentation.MainViewState;
import app.presentation.UiState;
import focus.ParentState;
import core.Unit;

/**
 * Coroutine body that calls onEmpty when the view model has no suggested location items, and does
 * nothing otherwise.
 */
public final class EmptyListCheckEffect extends SuspendLambda implements Function2 {
    public final UiState viewModel;
    public final ParentState onEmpty;

    public EmptyListCheckEffect(UiState viewModel, ParentState onEmpty, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        return ((EmptyListCheckEffect) create((Continuation) object2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new EmptyListCheckEffect(this.viewModel, this.onEmpty, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so the emptiness check never runs after a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        // viewModel must be a MainViewState; any other UiState throws ClassCastException here.
        if (((MainViewState) this.viewModel).suggestedLocationItems.isEmpty()) {
            this.onEmpty.invoke();
        }
        return Unit.INSTANCE;
    }
}
