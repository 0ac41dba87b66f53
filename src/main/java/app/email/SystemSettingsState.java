package app.email;

/**
 * The system setting for full-screen alerts is not granted yet (permissionsGranted false): the
 * onboarding shows the checklist of settings.
 */
public final class SystemSettingsState extends OnBoardingState {
    public final boolean permissionsGranted;

    public SystemSettingsState(boolean permissionsGranted) {
        this.permissionsGranted = permissionsGranted;
    }
}
