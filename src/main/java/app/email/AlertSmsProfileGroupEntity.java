/*
 * Represents a group of alert SMS profiles, read by Gson from JSON and passed between Android
 * components as a Parcelable. A group has an id, a name, an icon, two provider-page settings, a
 * unique name, two phone number lists and its member AlertSmsProfileEntity list. The main
 * constructor and the three String setters reject null, which lets hashCode and writeToParcel use
 * the strings and lists without null checks. The mask constructor, reached from the no-argument
 * constructor, fills in empty strings, the unique name other and empty lists. equals and hashCode
 * cover all nine fields, and writeToParcel nests each member profile's own parcel layout.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreators;
import ui.layout.HashUtils;

import java.util.Iterator;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AlertSmsProfileGroupEntity implements Parcelable {

    @SerializedName("groupId")
    private long groupId;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("groupIcon")
    private String groupIcon;

    @SerializedName("providerPageShow")
    private boolean providerPageShow;

    @SerializedName("providerPagePriority")
    private int providerPagePriority;

    @SerializedName("groupUniqueName")
    private String groupUniqueName;

    @SerializedName("phoneNumbers")
    private List<String> phoneNumbers;

    @SerializedName("alertPhoneNumbers")
    private List<String> alertPhoneNumbers;

    @SerializedName("profiles")
    private List<AlertSmsProfileEntity> profiles;

    public static final Parcelable.Creator<AlertSmsProfileGroupEntity> CREATOR = new ParcelCreators(27);

    /**
     * Passes mask 511, which has bits 2, 4 and 32 set, so all three null arguments are replaced:
     * name and icon become an empty string and the unique name becomes other. Because Gson uses
     * this constructor, these are also the values for keys the JSON omits.
     */
    public AlertSmsProfileGroupEntity() {
        this(null, null, null, 511);
    }

    /**
     * Returns the stored list itself as a raw List, so callers see and can affect this group's
     * data.
     */
    public final List getAlertPhoneNumbers() {
        return this.alertPhoneNumbers;
    }

    public final List<AlertSmsProfileEntity> getProfiles() {
        return this.profiles;
    }

    public final String getGroupIcon() {
        return this.groupIcon;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks all nine fields in declaration order and stops at the first difference. The
        // profile lists compare element by element through AlertSmsProfileEntity.equals, which
        // looks only at each profile's unique name.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertSmsProfileGroupEntity)) {
            return false;
        }
        AlertSmsProfileGroupEntity group = (AlertSmsProfileGroupEntity) obj;
        if (this.groupId != group.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, group.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupIcon, group.groupIcon)) {
            return false;
        }
        if (this.providerPageShow != group.providerPageShow) {
            return false;
        }
        if (this.providerPagePriority != group.providerPagePriority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupUniqueName, group.groupUniqueName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumbers, group.phoneNumbers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alertPhoneNumbers, group.alertPhoneNumbers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profiles, group.profiles)) {
            return false;
        }
        return true;
    }

    public final String getGroupUniqueName() {
        return this.groupUniqueName;
    }

    public final List getPhoneNumbers() {
        return this.phoneNumbers;
    }

    public final int getProviderPagePriority() {
        return this.providerPagePriority;
    }

    @Override
    public final int hashCode() {
        long groupId = this.groupId;
        // groupId is folded as its high 32 bits XOR its low 32 bits, the same way Long.hashCode
        // works. For groupId 5 that gives 5, which is multiplied by 31 before the name and icon
        // are folded in through HashUtils.addHash.
        int iconHash = HashUtils.addHash(HashUtils.addHash((int) (groupId ^ (groupId >>> 32)) * 31, 31, this.groupName), 31, this.groupIcon);
        int uniqueNameHash = HashUtils.addHash(((iconHash + (this.providerPageShow ? 1 : 0)) * 31 + this.providerPagePriority) * 31, 31, this.groupUniqueName);
        // The lists are hashed without null checks, relying on the constructor's checks; each
        // member profile contributes only the hash of its unique name.
        int phoneNumbersHash = (this.phoneNumbers.hashCode() + uniqueNameHash) * 31;
        int alertPhoneNumbersHash = (this.alertPhoneNumbers.hashCode() + phoneNumbersHash) * 31;
        return this.profiles.hashCode() + alertPhoneNumbersHash;
    }

    public final boolean isProviderPageShow() {
        return this.providerPageShow;
    }

    public final void setGroupIcon(String groupIcon) {
        // The Kotlin check throws on null, keeping the field non-null for hashCode and
        // writeToParcel.
        Intrinsics.checkNotNullParameter(groupIcon, "<set-?>");
        this.groupIcon = groupIcon;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        Intrinsics.checkNotNullParameter(groupName, "<set-?>");
        this.groupName = groupName;
    }

    public final void setGroupUniqueName(String groupUniqueName) {
        Intrinsics.checkNotNullParameter(groupUniqueName, "<set-?>");
        this.groupUniqueName = groupUniqueName;
    }

    @Override
    public final String toString() {
        long groupId = this.groupId;
        String groupName = this.groupName;
        String groupIcon = this.groupIcon;
        boolean providerPageShow = this.providerPageShow;
        int providerPagePriority = this.providerPagePriority;
        String groupUniqueName = this.groupUniqueName;
        List phoneNumbers = this.phoneNumbers;
        List alertPhoneNumbers = this.alertPhoneNumbers;
        List profiles = this.profiles;
        return "AlertSmsProfileGroupEntity(groupId=" + groupId + ", groupName=" + groupName + ", groupIcon=" + groupIcon
                + ", providerPageShow=" + providerPageShow + ", providerPagePriority=" + providerPagePriority
                + ", groupUniqueName=" + groupUniqueName + ", phoneNumbers=" + phoneNumbers + ", alertPhoneNumbers="
                + alertPhoneNumbers + ", alertSmsProfileEntities=" + profiles + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.groupId);
        parcel.writeString(this.groupName);
        parcel.writeString(this.groupIcon);
        parcel.writeInt(this.providerPageShow ? 1 : 0);
        parcel.writeInt(this.providerPagePriority);
        parcel.writeString(this.groupUniqueName);
        // Both number lists use writeStringList, phoneNumbers first; the reader must take them in
        // the same order.
        parcel.writeStringList(this.phoneNumbers);
        parcel.writeStringList(this.alertPhoneNumbers);
        List<AlertSmsProfileEntity> profiles = this.profiles;
        // Profiles are written as a count followed by each profile's full parcel layout, with no
        // presence flag, so the reader takes the count directly; an empty group writes only 0
        // here.
        parcel.writeInt(profiles.size());
        Iterator it = profiles.iterator();
        while (it.hasNext()) {
            ((AlertSmsProfileEntity) it.next()).writeToParcel(parcel, flags);
        }
    }

    public AlertSmsProfileGroupEntity(long groupId, String groupName, String groupIcon, boolean providerPageShow, int providerPagePriority, String groupUniqueName, List<String> phoneNumbers, List<String> alertPhoneNumbers, List<AlertSmsProfileEntity> alertSmsProfileEntities) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupIcon, "groupIcon");
        Intrinsics.checkNotNullParameter(groupUniqueName, "groupUniqueName");
        Intrinsics.checkNotNullParameter(phoneNumbers, "phoneNumbers");
        Intrinsics.checkNotNullParameter(alertPhoneNumbers, "alertPhoneNumbers");
        Intrinsics.checkNotNullParameter(alertSmsProfileEntities, "alertSmsProfileEntities");
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupIcon = groupIcon;
        this.providerPageShow = providerPageShow;
        this.providerPagePriority = providerPagePriority;
        this.groupUniqueName = groupUniqueName;
        this.phoneNumbers = phoneNumbers;
        this.alertPhoneNumbers = alertPhoneNumbers;
        this.profiles = alertSmsProfileEntities;
    }

    // Bits set in defaultsMask replace the matching arguments with their defaults.
    public AlertSmsProfileGroupEntity(String groupName, String groupIcon, String groupUniqueName, int defaultsMask) {
        // Only bits 2, 4 and 32 of the mask are read. Whatever the mask, groupId is 0,
        // providerPageShow is false, the priority is 0 and all three lists are EmptyList.INSTANCE.
        // With mask 0 a null argument passes straight through and fails the null check in the main
        // constructor.
        this(0L, (defaultsMask & 2) != 0 ? "" : groupName, (defaultsMask & 4) != 0 ? "" : groupIcon, false, 0, (defaultsMask & 32) != 0 ? "other" : groupUniqueName, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
}
