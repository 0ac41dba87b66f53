package app.coroutines;

/**
 * Holds the Delay chosen once when the class initializes.
 */
public abstract class MainDispatchers {

    public static final Delay main;

    static {
        // Reading the field forces its class to initialize first.
        int level = app.coroutines.internal.InternalConfig.level;
        // If reading the property throws SecurityException, property stays null and the default
        // delay is used.
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {}
        Delay delay;
        // The main dispatcher is used as the delay only when the property enables it.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delay = DefaultDelay.INSTANCE;
        } else {
            app.coroutines.scheduling.DefaultDispatcherHolder defaultDispatcher = Dispatchers.defaultDispatcher;
            MainDispatcher dispatcher = app.coroutines.internal.MainDispatcherLoader.dispatcher;
            app.coroutines.android.AndroidDispatcher alternate = dispatcher instanceof app.coroutines.android.AndroidDispatcher ? ((app.coroutines.android.AndroidDispatcher) dispatcher).alternate : null;
            // A main dispatcher that does not implement Delay falls back to DefaultDelay.
            delay = !(dispatcher instanceof Delay) ? DefaultDelay.INSTANCE : (Delay) dispatcher;
        }
        main = delay;
    }

}
