/*
 * Onboarding state with no data, used through its single shared INSTANCE.
 */
package app.email;

public final class IdleState extends OnBoardingState {
    public static final IdleState INSTANCE = new IdleState();
}
