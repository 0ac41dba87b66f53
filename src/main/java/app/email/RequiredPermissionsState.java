package app.email;

/**
 * The SMS and phone permissions are missing: the onboarding starts with the SMS step.
 */
public final class RequiredPermissionsState extends OnBoardingState {
}
