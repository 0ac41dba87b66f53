package app.email;

/**
 * A state the onboarding view model drops without posting it.
 */
public final class IgnoredState extends OnBoardingState {
    public static final IgnoredState INSTANCE = new IgnoredState();
}
