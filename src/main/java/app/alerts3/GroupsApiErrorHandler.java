package app.alerts3;

import app.email.ErrorMessage;
import app.email.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler of the group requests (2 rename, 3 reload, 4 and 5 the two member calls, 6 the
 * group call by id): the loader is hidden and the error shown. The value is an ApiNetworkError, or
 * the error body of a refused call (then the general connection message is shown).
 */
public final class GroupsApiErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final GroupsViewModel viewModel;
    public final int variant;

    public GroupsApiErrorHandler(GroupsViewModel viewModel, int variant) {
        super(1);
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Object value) {
        Throwable error = value instanceof Throwable ? (Throwable) value : null;
        this.viewModel.hideLoading();
        this.viewModel.getEvents().setValue(new UiEvent(new ErrorMessage(null, null, error, 3)));
        return Unit.INSTANCE;
    }
}
