package app.messaging;

import protobuf.NumberedEnum;

/**
 * Each number is what getNumber returns, so renumbering changes encoded values.
 */
public enum OsType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    OsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
