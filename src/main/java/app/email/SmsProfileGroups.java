/*
 * Parcelable, Gson-mapped wrapper around a list of SMS profile group entities. It keeps the list
 * passed to its constructor and returns that same list from getProfileGroups, so changes made
 * through either reference are seen by both. Equality and hashing delegate to the list.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class SmsProfileGroups implements Parcelable {
    /**
     * Reading is left to ParcelCreator, which has to consume the int count and then that many
     * group records, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<SmsProfileGroups> CREATOR = new ParcelCreator(5);
    @SerializedName("profileGroups")
    private List<AlertSmsProfileGroupEntity> profileGroups;

    public SmsProfileGroups(ArrayList<AlertSmsProfileGroupEntity> list) {
        this.profileGroups = list;
    }

    public final List<AlertSmsProfileGroupEntity> getProfileGroups() {
        return this.profileGroups;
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
        if (!(obj instanceof SmsProfileGroups) || !Intrinsics.areEqual(this.profileGroups, ((SmsProfileGroups) obj).profileGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profileGroups.hashCode();
    }

    @Override
    public final String toString() {
        return "SMSProfileGroups(alertSmsProfileGroupEntities=" + this.profileGroups + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<AlertSmsProfileGroupEntity> list = this.profileGroups;
        // The size is written first so a reader knows how many group records follow; each group
        // then writes itself with the same flags.
        parcel.writeInt(list.size());
        for (AlertSmsProfileGroupEntity group : list) {
            group.writeToParcel(parcel, flags);
        }
    }
}
