package app.device;

import android.content.ComponentName;

import java.util.concurrent.TimeUnit;

public abstract class AppConfig {
    private static final long CONNECT_TIMEOUT = TimeUnit.SECONDS.toMillis(2);
    private static final long DEFAULT_API_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
    private static final long DEFAULT_AUTH_TIMEOUT = TimeUnit.SECONDS.toMillis(60);
    private static final long DEFAULT_READ_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
    public static String baseUrl;
    /** The map search API (place suggestions); a setting like baseUrl. */
    public static String mapSearchUrl;

    static {
        new ComponentName("com.gallevio.firehouse", "com.gallevio.firehouse.services.SMSActionsService");
        // The trailing slash keeps relative endpoint paths resolving under api/ instead of
        // replacing that segment.
        // Both addresses are settings: the start and the tests point them at the stand-ins on this
        // machine (system properties firehouse.baseUrl and firehouse.mapSearchUrl).
        baseUrl = System.getProperty("firehouse.baseUrl", "https://backend.example/api/");
        mapSearchUrl = System.getProperty("firehouse.mapSearchUrl", "https://api.mapy.cz/");
    }
}
