package app.boot;

/**
 * Entry point to the app's component (AppModule) for the receivers, which are not injected: they
 * fetch it with EntryPoints.get(context.getApplicationContext(), BootEntry.class).
 */
public interface BootEntry {
}
