/*
 * Proto enum of client operating systems; getNumber returns the number set in each constant, not
 * its ordinal.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum OsType implements ProtoEnum {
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
