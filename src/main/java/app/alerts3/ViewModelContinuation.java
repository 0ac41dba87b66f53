/*
 * Suspended state for SessionViewModel.access$refreshIfStale. q records the resume value, sets the
 * sign bit of label to mark a resume, and calls refreshIfStale again with itself so the call
 * continues from its saved state.
 */
package app.alerts3;

public final class ViewModelContinuation extends C7.c_2 {
    public final SessionViewModel viewModel;
    public SessionViewModel cachedViewModel;
    public T7.x_2 response;
    public Object result;
    public int label;

    public ViewModelContinuation(SessionViewModel sessionViewModel, C7.c_2 continuation) {
        super(continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionViewModel.access$refreshIfStale(this.viewModel, null, this);
    }
}
