/*
 * Records one alert unit with a time, a unit id and three optional ids for a phone call, an email
 * and an SMS, and passes it between Android components as a Parcelable. equals and hashCode cover
 * all five fields, and writeToParcel writes each nullable id as a presence flag followed by its
 * value.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreators;
import app.alerts2.AlertNotificationKt;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class AlertUnit implements Parcelable {

    public final Date datetime;

    public final long unitId;

    /**
     * The three ids are mutable and nullable; changing one changes equals and hashCode, so avoid
     * it while the unit is a hash key.
     */
    public Long phoneCallId;

    public Long emailId;

    public Long smsId;

    public static final Parcelable.Creator<AlertUnit> CREATOR = new ParcelCreators(28);

    public AlertUnit(long unitId, Long phoneCallId, Long emailId, Long smsId, Date datetime) {
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        this.datetime = datetime;
        this.unitId = unitId;
        this.phoneCallId = phoneCallId;
        this.emailId = emailId;
        this.smsId = smsId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertUnit)) {
            return false;
        }
        AlertUnit alertUnit = (AlertUnit) obj;
        if (!Intrinsics.areEqual(this.datetime, alertUnit.datetime)) {
            return false;
        }
        if (this.unitId != alertUnit.unitId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneCallId, alertUnit.phoneCallId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailId, alertUnit.emailId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smsId, alertUnit.smsId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int datetimeHash = this.datetime.hashCode() * 31;
        long unitId = this.unitId;
        // unitId is folded as high XOR low 32 bits. Each null id adds 0 before the next multiply
        // by 31, so a null id and an id of 0 give the same hash at that step even though equals
        // tells them apart.
        int unitHash = (((int) (unitId ^ (unitId >>> 32))) + datetimeHash) * 31;
        Long phoneCallId = this.phoneCallId;
        int phoneCallHash = (unitHash + (phoneCallId == null ? 0 : phoneCallId.hashCode())) * 31;
        Long emailId = this.emailId;
        int emailHash = (phoneCallHash + (emailId == null ? 0 : emailId.hashCode())) * 31;
        Long smsId = this.smsId;
        return emailHash + (smsId != null ? smsId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Long phoneCallId = this.phoneCallId;
        Long emailId = this.emailId;
        Long smsId = this.smsId;
        return "AlertUnit(datetime=" + this.datetime + ", unitId=" + this.unitId + ", phoneCallId=" + phoneCallId
                + ", emailId=" + emailId + ", smsId=" + smsId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The Date is written with Java serialization, then the unit id, then the three ids in the
        // fixed order phone call, email, SMS. A null id writes only int 0, while emailId 7 writes
        // int 1 then long 7.
        parcel.writeSerializable(this.datetime);
        parcel.writeLong(this.unitId);
        Long phoneCallId = this.phoneCallId;
        if (phoneCallId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(phoneCallId.longValue());
        }
        Long emailId = this.emailId;
        if (emailId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(emailId.longValue());
        }
        Long smsId = this.smsId;
        if (smsId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(smsId.longValue());
        }
    }

    // Bits set in defaultsMask replace the matching ids with null; the time is always the current date.
    public AlertUnit(long unitId, Long phoneCallId, Long emailId, Long smsId, int defaultsMask) {
        // Mask 28, which sets bits 4, 8 and 16, yields a unit with all three ids null; unitId is
        // never replaced.
        this(unitId, (defaultsMask & 4) != 0 ? null : phoneCallId, (defaultsMask & 8) != 0 ? null : emailId, (defaultsMask & 16) != 0 ? null : smsId, AlertNotificationKt.currentDate());
    }
}
