/*
 * A parcelable pair of a unique name and a description, compared by value. writeToParcel writes
 * uniqueName before description. The class itself is not final, but all of its methods are.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.ToStringParts;
import kotlin.jvm.internal.Intrinsics;

public class EmailDescriptionDataItem implements Parcelable {
    public final String uniqueName;
    public final String description;

    public static final Parcelable.Creator<EmailDescriptionDataItem> CREATOR = new ParcelCreator(3);

    public EmailDescriptionDataItem(String uniqueName, String description) {
        this.uniqueName = uniqueName;
        this.description = description;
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
        if (!(other instanceof EmailDescriptionDataItem)) {
            return false;
        }
        EmailDescriptionDataItem item = (EmailDescriptionDataItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so items with null fields can still
        // compare as equal.
        if (!Intrinsics.areEqual(this.uniqueName, item.uniqueName)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, item.description);
    }

    @Override
    public final int hashCode() {
        // Equals uniqueName.hashCode()*31 + description.hashCode(); for example, hashes 2 and 5
        // give 67.
        return this.description.hashCode() + (this.uniqueName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("EmailDescriptionDataItem(uniqueName=");
        sb.append(this.uniqueName);
        sb.append(", description=");
        return ToStringParts.w(sb, this.description, ")");
    }

    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // The creator must read the fields back in this same order, uniqueName first.
        dest.writeString(this.uniqueName);
        dest.writeString(this.description);
    }
}
