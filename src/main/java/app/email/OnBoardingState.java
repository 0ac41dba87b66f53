package app.email;

/**
 * A step of the onboarding, posted by the onboarding view model; the host activity shows the
 * screen that each state asks for.
 */
public abstract class OnBoardingState {
}
