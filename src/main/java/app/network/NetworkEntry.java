package app.network;

/**
 * Entry point to the app's component (AppModule) for code that is not injected and needs the
 * network parts.
 */
public interface NetworkEntry {
}
