package app.presentation;

/**
 * Common base of the states the alert screen observes (MainViewState, SuccessResult). It adds no
 * state or behaviour.
 */
public abstract class UiState {
}
