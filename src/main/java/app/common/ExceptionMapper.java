package app.common;

/**
 * A module of the app's component without state (the component only checks that it is present
 * before it provides from it); kind tells the uses apart.
 */
public final class ExceptionMapper {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }
}
