package app.email;

/**
 * Every permission checked at the start is granted: the onboarding goes on with the checklist.
 */
public final class PermissionsReadyState extends OnBoardingState {
    public static final PermissionsReadyState INSTANCE = new PermissionsReadyState();
}
