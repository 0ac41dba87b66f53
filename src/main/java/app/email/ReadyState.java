/*
 * Onboarding state with no data, exposed through its single shared INSTANCE.
 */
package app.email;

public final class ReadyState extends OnBoardingState {
    public static final ReadyState INSTANCE = new ReadyState();
}
