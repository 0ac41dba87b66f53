/*
 * Holds one phone-call alert for display as list view type 2, and can be passed as a Parcelable.
 * showCameraButton is its only mutable field, and it takes part in equals and hashCode.
 * writeToParcel writes the four fields in declaration order, with no presence markers.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import app.alerts2.AlertNotificationKt;
import parcel.ParcelCreators;
import app.ui.adapter.AlertType;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AlertPhoneCall implements Parcelable, AlertType {

    /**
     * The object this factory builds must read a long, a string, a Serializable date and an int,
     * in that order.
     */
    public static final Parcelable.Creator<AlertPhoneCall> CREATOR = new ParcelCreators(23);

    public final long phoneCallId;

    public final String callerNumber;

    public final Date datetime;

    public boolean showCameraButton;

    public AlertPhoneCall(long phoneCallId, String callerNumber, Date datetime, boolean showCameraButton) {
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        this.phoneCallId = phoneCallId;
        this.callerNumber = callerNumber;
        this.datetime = datetime;
        this.showCameraButton = showCameraButton;
    }

    // Bits of defaults select which arguments take their default value
    public AlertPhoneCall(long phoneCallId, String callerNumber, Date datetime, int defaults) {
        // Bit 1 sets phoneCallId to 0, and bit 4 replaces datetime with
        // AlertNotificationKt.currentDate(). No bit touches callerNumber. For example, defaults 5
        // applies both. showCameraButton always starts false.
        this((defaults & 1) != 0 ? 0L : phoneCallId, callerNumber,
                (defaults & 4) != 0 ? AlertNotificationKt.currentDate() : datetime, false);
    }

    @Override
    public final int getViewType() {
        // AlertEmail returns 1 for the same role.
        return 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertPhoneCall)) {
            return false;
        }
        AlertPhoneCall alertPhoneCall = (AlertPhoneCall) other;
        if (phoneCallId != alertPhoneCall.phoneCallId) {
            return false;
        }
        if (!Intrinsics.areEqual(callerNumber, alertPhoneCall.callerNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(datetime, alertPhoneCall.datetime)) {
            return false;
        }
        return showCameraButton == alertPhoneCall.showCameraButton;
    }

    @Override
    public final int hashCode() {
        // callerNumber may be null and then adds 0; datetime is checked non-null in the
        // constructor, so it is hashed directly.
        int result = ((int) (phoneCallId ^ (phoneCallId >>> 32)) * 31
                + (callerNumber == null ? 0 : callerNumber.hashCode())) * 31;
        result = (datetime.hashCode() + result) * 31;
        return result + (showCameraButton ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AlertPhoneCall(phoneCallId=" + phoneCallId + ", callerNumber=" + callerNumber + ", datetime="
                + datetime + ", showCameraButton=" + showCameraButton + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.phoneCallId);
        // No presence marker is needed, because Parcel.writeString accepts a null callerNumber.
        out.writeString(this.callerNumber);
        out.writeSerializable(this.datetime);
        out.writeInt(this.showCameraButton ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
