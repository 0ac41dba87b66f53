/*
 * Mutable, Parcelable and Gson-mapped description of one profile component: an id, a type, an
 * optional name and a value. Equality and hashing cover all four fields, so changing the id, type
 * or value through the mutators also changes the hash; an instance held in a hash-based collection
 * should not be altered. writeToParcel fixes the wire order id, type, name, value.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;
import ui.layout.HashUtils;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class SmsProfileStyle implements Parcelable {
    public static final Parcelable.Creator<SmsProfileStyle> CREATOR = new ParcelCreator(7);
    @SerializedName("componentId")
    private int componentId;
    @SerializedName("componentType")
    private int componentType;
    @SerializedName("componentName")
    private String componentName;
    @SerializedName("componentValue")
    private int componentValue;

    public final void clearComponentId() {
        this.componentId = 0;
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
        if (!(obj instanceof SmsProfileStyle)) {
            return false;
        }
        SmsProfileStyle smsProfileStyle = (SmsProfileStyle) obj;
        if (this.componentId != smsProfileStyle.componentId || this.componentType != smsProfileStyle.componentType || !Intrinsics.areEqual(this.componentName, smsProfileStyle.componentName) || this.componentValue != smsProfileStyle.componentValue) {
            return false;
        }
        return true;
    }

    public final int getComponentId() {
        return this.componentId;
    }

    public final int getComponentType() {
        return this.componentType;
    }

    public final int getComponentValue() {
        return this.componentValue;
    }

    @Override
    public final int hashCode() {
        int nameHash;
        // Fields are folded as ((id * 31 + type) * 31 + nameHash) * 31 + value, with 0 for a null
        // name; id 1, type 2, no name and value 3 give 31716.
        int baseHash = ((this.componentId * 31) + this.componentType) * 31;
        String name = this.componentName;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        return ((baseHash + nameHash) * 31) + this.componentValue;
    }

    public final void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public final void setComponentValue(int componentValue) {
        this.componentValue = componentValue;
    }

    @Override
    public final String toString() {
        int id = this.componentId;
        int type = this.componentType;
        String name = this.componentName;
        int value = this.componentValue;
        StringBuilder sb = HashUtils.startBuilder("SMSProfileStyle(componentId=", id, ", componentType=", type, ", componentName=");
        sb.append(name);
        sb.append(", componentValue=");
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order differs from the four-argument constructor (id, type, value, name), so a
        // reader must follow the order written here, not the constructor's.
        parcel.writeInt(this.componentId);
        parcel.writeInt(this.componentType);
        parcel.writeString(this.componentName);
        parcel.writeInt(this.componentValue);
    }

    public SmsProfileStyle(int componentId, int componentType, int defaultsMask) {
        // Bit 1 of defaultsMask zeroes the id and bit 2 zeroes the type; the value always starts
        // at 0 and the name at null, so a mask of 3 yields (0, 0, 0, null).
        this((defaultsMask & 1) != 0 ? 0 : componentId, (defaultsMask & 2) != 0 ? 0 : componentType, 0, null);
    }

    /**
     * The value comes before the name in this argument list, unlike the field and parcel order.
     */
    public SmsProfileStyle(int componentId, int componentType, int componentValue, String componentName) {
        this.componentId = componentId;
        this.componentType = componentType;
        this.componentName = componentName;
        this.componentValue = componentValue;
    }
}
