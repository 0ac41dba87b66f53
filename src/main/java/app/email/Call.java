/*
 * Holds one call record with an id, a type, text fields, a time, an answer code, an optional best
 * profile id, optional coordinates and contact name and number, and passes it between Android
 * components as a Parcelable. equals and hashCode rest on the id alone, while compareTo orders
 * calls by time instead. writeToParcel writes each nullable number as a presence flag followed by
 * its value.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreators;
import app.alerts2.AlertNotificationKt;
import com.google.android.gms.internal.measurement.ToStringParts;

import java.text.ParseException;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class Call implements Parcelable, Comparable {

    public static final Parcelable.Creator<Call> CREATOR = new ParcelCreators(25);
    public long id;
    public int type;

    public String subType;

    public Date datetime;

    public String address;

    public String other;
    public final int answer;

    public String technics;

    public Long bestProfileId;

    public Double latitude;

    public Double longitude;

    public String contactName;

    public String contactNumber;

    public Call() {
        // Starts with id 0, type 0, empty strings, the current date and answer 2, with null for
        // the profile id, coordinates and contact fields.
        this(0L, 0, "", AlertNotificationKt.currentDate(), "", "", 2, "", null, null, null, null, null);
    }

    /**
     * Null checks cover only subType, datetime, address, other and technics; bestProfileId,
     * latitude, longitude, contactName and contactNumber may be null.
     */
    public Call(long id, int type, String subType, Date datetime, String address, String other, int answer, String technics, Long bestProfileId, Double latitude, Double longitude, String contactName, String contactNumber) {
        Intrinsics.checkNotNullParameter(subType, "subType");
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(other, "other");
        Intrinsics.checkNotNullParameter(technics, "technics");
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.datetime = datetime;
        this.address = address;
        this.other = other;
        this.answer = answer;
        this.technics = technics;
        this.bestProfileId = bestProfileId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    // Newer calls sort first; the ParseException handler falls back to 1.
    @Override
    public final int compareTo(Object o) {
        // A non-Call argument fails the cast with ClassCastException, and null fails the null
        // check that follows. If this call is at 10:00 and the other at 11:00,
        // other.datetime.compareTo(this.datetime) is positive, so this call sorts after the later
        // one.
        Call call = (Call) o;
        Intrinsics.checkNotNullParameter(call, "other");
        int result = 1;
        try {
            if (false) {
                throw (ParseException) null;
            }
            result = call.datetime.compareTo(this.datetime);
        } catch (ParseException e) {
        }
        return result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two calls with the same id are equal whatever their other fields hold; hashCode folds
        // that id like Long.hashCode, so id 5 hashes to 5.
        return (obj instanceof Call) && this.id == ((Call) obj).id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final String toString() {
        // The string leaves out latitude, longitude, contactName and contactNumber.
        long id = this.id;
        int type = this.type;
        String subType = this.subType;
        String technics = this.technics;
        Date datetime = this.datetime;
        String address = this.address;
        String other = this.other;
        Long bestProfileId = this.bestProfileId;
        StringBuilder builder = new StringBuilder("Call{id=");
        builder.append(id);
        builder.append(", type=");
        builder.append(type);
        ToStringParts.C(builder, ", subType='", subType, "', technics=", technics);
        builder.append(", time='");
        builder.append(datetime);
        builder.append("', address='");
        builder.append(address);
        builder.append("', other='");
        builder.append(other);
        builder.append("', answer=");
        builder.append(this.answer);
        builder.append(", bestProfileID=");
        builder.append(bestProfileId);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeInt(this.type);
        parcel.writeString(this.subType);
        parcel.writeSerializable(this.datetime);
        parcel.writeString(this.address);
        parcel.writeString(this.other);
        parcel.writeInt(this.answer);
        parcel.writeString(this.technics);
        Long bestProfileId = this.bestProfileId;
        // Nullable numbers use a presence int: latitude 50.1 writes 1 then the double, and null
        // writes 0 alone, so the reader must check each flag first.
        if (bestProfileId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(bestProfileId.longValue());
        }
        Double latitude = this.latitude;
        if (latitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(latitude.doubleValue());
        }
        Double longitude = this.longitude;
        if (longitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(longitude.doubleValue());
        }
        // The contact strings go out without flags because writeString accepts null.
        parcel.writeString(this.contactName);
        parcel.writeString(this.contactNumber);
    }
}
