/*
 * Describes an error by an optional string resource id, an optional text message and an optional
 * throwable, compared by value across all three. The constructor's last argument is a bit mask
 * that forces chosen fields to null.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage {
    public final Integer resourceId;
    public final String stringMessage;
    public final Throwable throwable;

    public ErrorMessage(Integer resourceId, String stringMessage, Throwable throwable, int none) {
        // Bit 1 clears resourceId, bit 2 clears stringMessage and bit 4 clears throwable; for
        // example, none = 5 keeps only stringMessage, whatever was passed for the other two.
        resourceId = (none & 1) != 0 ? null : resourceId;
        stringMessage = (none & 2) != 0 ? null : stringMessage;
        throwable = (none & 4) != 0 ? null : throwable;
        this.resourceId = resourceId;
        this.stringMessage = stringMessage;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage item = (ErrorMessage) other;
        if (!Intrinsics.areEqual(this.resourceId, item.resourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stringMessage, item.stringMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, item.throwable);
    }

    @Override
    public final int hashCode() {
        Integer resourceId = this.resourceId;
        // Null fields count as 0, so a message with all three fields null hashes to 0.
        int hash = (resourceId == null ? 0 : resourceId.hashCode()) * 31;
        String stringMessage = this.stringMessage;
        int messageHash = (hash + (stringMessage == null ? 0 : stringMessage.hashCode())) * 31;
        Throwable throwable = this.throwable;
        return messageHash + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ErrorMessage(resourceId=");
        sb.append(this.resourceId);
        sb.append(", stringMessage=");
        sb.append(this.stringMessage);
        sb.append(", throwable=");
        sb.append(this.throwable);
        sb.append(')');
        return sb.toString();
    }
}
