/*
 * Keeps the resume value and label between steps of LoginViewModel.awaitAndSave. q stores the
 * value, sets label's sign bit and calls awaitAndSave again with the same view model and this
 * object.
 */
package app.alerts3;

import C7.c_2;

public final class StateLoadContinuation extends c_2 {

    public LoginViewModel viewModelRef;
    public Object result;
    public int label;
    public final LoginViewModel viewModel;

    public StateLoadContinuation(LoginViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return LoginViewModel.awaitAndSave(this.viewModel, this);
    }
}
