/*
 * A parcelable item with name, description and action strings, mapped to the JSON keys name,
 * description and action through SerializedName and compared by value. writeToParcel writes name,
 * description and action in that order, and the shared creator must read them back in the same
 * order. Only name and description have getters.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import util.StringUtils;
import com.google.android.gms.internal.measurement.ToStringParts;
import kotlin.jvm.internal.Intrinsics;

public final class EmailDataRawItem implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private final String description;
    @SerializedName("action")
    private final String action;

    public static final Parcelable.Creator<EmailDataRawItem> CREATOR = new ParcelCreator(2);

    public EmailDataRawItem(String name, String description, String action) {
        this.name = name;
        this.description = description;
        this.action = action;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailDataRawItem)) {
            return false;
        }
        EmailDataRawItem item = (EmailDataRawItem) other;
        // Intrinsics.areEqual counts two nulls as equal, and a null never equals a non-null, for
        // every field.
        if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, item.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, item.action);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (name*31 + description)*31 + action, where a null
        // description or action contributes 0; for example, hashes 1, 2 and 3 give (31 + 2)*31 + 3
        // = 1026.
        int hash = this.name.hashCode() * 31;
        int descriptionHash = (hash + (this.description == null ? 0 : this.description.hashCode())) * 31;
        return descriptionHash + (this.action == null ? 0 : this.action.hashCode());
    }

    @Override
    public final String toString() {
        return ToStringParts.w(StringUtils.newBuilder("EmailDataRawItem(name=", this.name, ", description=", this.description,
                ", action="), this.action, ")");
    }

    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // Changing this order would require the same change in the creator's reads.
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.action);
    }
}
