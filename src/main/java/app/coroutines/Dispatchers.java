/*
 * Holds the default and IO dispatcher singletons; the IO holder is assigned in the static block
 * only after DispatcherSettings has been read.
 */
package app.coroutines;

public abstract class Dispatchers {

    public static final app.coroutines.scheduling.DefaultDispatcherHolder defaultDispatcher = app.coroutines.scheduling.DefaultDispatcherHolder.INSTANCE;
    public static final app.coroutines.scheduling.IoDispatcherHolder ioDispatcher;

    static {
        // Reading the field forces its class to initialize first.
        int flag = DispatcherSettings.flag;
        ioDispatcher = app.coroutines.scheduling.IoDispatcherHolder.INSTANCE;
    }
}
