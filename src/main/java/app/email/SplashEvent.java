package app.email;

/**
 * An event of the splash screen's view model: an app update (UpdateApp) or the answer to a group
 * invite (GroupInvite).
 */
public abstract class SplashEvent {
}
