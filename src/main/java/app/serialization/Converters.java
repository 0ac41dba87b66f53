package app.serialization;

/**
 * The network module of the app's component (Gson and the HTTP stack). It has no state; the
 * component only checks that it is present before it provides from it.
 */
public final class Converters {
}
