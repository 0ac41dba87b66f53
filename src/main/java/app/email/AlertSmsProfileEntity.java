/*
 * Describes an alert SMS profile: an id, a unique name, a display name, two number lists, an
 * image, sound and color, a ContactAddress, a style list, a keyword list, option flags and an
 * optional group id. Gson fills the fields from JSON keys, callers reach them through getters and
 * setters, and the profile travels between Android components as a Parcelable. Identity rests on
 * profileUniqueName alone, because equals and hashCode ignore every other field. As a result, two
 * profiles with the same unique name count as one in sets and maps. resolveSoundUri turns the
 * stored sound into a URI string with the help of the caller-supplied VyjezdSMS context.
 */
package app.email;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreators;
import com.google.android.gms.internal.measurement.ToStringParts;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AlertSmsProfileEntity implements Parcelable {

    /**
     * Gson reads and writes each field below under the JSON key in its SerializedName annotation.
     */
    @SerializedName("profileId")
    private long profileId;

    @SerializedName("profileUniqueName")
    private String profileUniqueName;

    @SerializedName("profileName")
    private String profileName;

    @SerializedName("profileNumbers")
    private ArrayList<String> profileNumbers;

    @SerializedName("profileResendNumbers")
    private ArrayList<String> profileResendNumbers;

    @SerializedName("internalProfile")
    private boolean internalProfile;

    @SerializedName("profileImage")
    private String profileImage;

    @SerializedName("profileSound")
    private String profileSound;

    @SerializedName("profileSoundName")
    private String profileSoundName;

    @SerializedName("profileColor")
    private String profileColor;

    /**
     * A ContactAddress that may be null; after construction only clearRegularExpression changes it
     * within this class.
     */
    @SerializedName("regularExpression")
    private ContactAddress regularExpression;

    @SerializedName("profileStyles")
    private ArrayList<SmsProfileStyle> profileStyles;

    @SerializedName("profileKeywords")
    private ArrayList<String> profileKeywords;

    @SerializedName("profileFindAddress")
    private boolean profileFindAddress;

    @SerializedName("profileDefaultNumbers")
    private boolean profileDefaultNumbers;

    @SerializedName("profileGroupId")
    private Long profileGroupId;

    /**
     * Parcelable creator; it must read values back in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AlertSmsProfileEntity> CREATOR = new ParcelCreators(26);

    /**
     * Gson calls this no-argument constructor when it builds an entity from JSON, so keys missing
     * from the JSON keep these values. The id is 0, every object field is null, internalProfile
     * and profileFindAddress are false, and profileDefaultNumbers is true.
     */
    public AlertSmsProfileEntity() {
        this(0L, null, null, null, null, false, null, null, null, null, null, null, null, false, true, null);
    }

    /**
     * Drops the ContactAddress; equals and hashCode are unaffected because they look only at
     * profileUniqueName.
     */
    public final void clearRegularExpression() {
        this.regularExpression = null;
    }

    public final void setProfileResendNumbers(ArrayList<String> profileResendNumbers) {
        this.profileResendNumbers = profileResendNumbers;
    }

    public final void setProfileSound(String profileSound) {
        this.profileSound = profileSound;
    }

    public final void setProfileSoundName(String profileSoundName) {
        this.profileSoundName = profileSoundName;
    }

    public final void setProfileStyles(ArrayList<SmsProfileStyle> profileStyles) {
        this.profileStyles = profileStyles;
    }

    /**
     * Changing the unique name changes equals and hashCode, so an entity already stored in a
     * HashSet or as a HashMap key can no longer be found under its old hash.
     */
    public final void setProfileUniqueName(String profileUniqueName) {
        this.profileUniqueName = profileUniqueName;
    }

    public final void setProfileDefaultNumbers(boolean profileDefaultNumbers) {
        this.profileDefaultNumbers = profileDefaultNumbers;
    }

    // Bundled sounds are resolved by name to a raw resource URI; other sounds are returned as stored.
    public final String resolveSoundUri(VyjezdSMS context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null sound returns null. A value whose scheme is anything other than android.resource
        // is returned unchanged, and so is a value with no scheme, where getScheme gives null.
        if (this.profileSound == null || !Intrinsics.areEqual(Uri.parse(this.profileSound).getScheme(), "android.resource")) {
            return this.profileSound;
        }
        // For android.resource values the stored URI text is ignored and the URI is rebuilt from
        // profileSoundName, falling back to the name siren2 when no name is stored.
        String soundName = this.profileSoundName;
        if (soundName == null) {
            soundName = "siren2";
        }
        // The result comes from the URI that RawSoundResource builds for the given context, so it
        // can differ from the stored profileSound string.
        return RawSoundResource.getRawResourceUri(context, soundName).toString();
    }

    public final boolean isInternalProfile() {
        return this.internalProfile;
    }

    public final String getProfileColor() {
        return this.profileColor;
    }

    public final boolean isProfileFindAddress() {
        return this.profileFindAddress;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Long getProfileGroupId() {
        return this.profileGroupId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares only profileUniqueName with a null-safe check. Two entities with different ids
        // but the same unique name are equal, and two entities whose unique names are both null
        // are equal as well.
        if (obj instanceof AlertSmsProfileEntity) {
            return Intrinsics.areEqual(this.profileUniqueName, ((AlertSmsProfileEntity) obj).profileUniqueName);
        }
        return false;
    }

    public final long getProfileId() {
        return this.profileId;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final ArrayList<String> getProfileKeywords() {
        return this.profileKeywords;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the unique name; every profile with a null unique name
        // hashes to 0.
        String uniqueName = this.profileUniqueName;
        return uniqueName != null ? uniqueName.hashCode() : 0;
    }

    public final String getProfileName() {
        return this.profileName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this entity
     * and in what writeToParcel sends; the other list getters behave the same way.
     */
    public final ArrayList<String> getProfileNumbers() {
        return this.profileNumbers;
    }

    public final ContactAddress getRegularExpression() {
        return this.regularExpression;
    }

    public final ArrayList<String> getProfileResendNumbers() {
        return this.profileResendNumbers;
    }

    public final String getProfileSound() {
        return this.profileSound;
    }

    public final String getProfileSoundName() {
        return this.profileSoundName;
    }

    public final ArrayList<SmsProfileStyle> getProfileStyles() {
        return this.profileStyles;
    }

    public final String getProfileUniqueName() {
        return this.profileUniqueName;
    }

    public final boolean isProfileDefaultNumbers() {
        return this.profileDefaultNumbers;
    }

    /**
     * Only clears the flag; within this class only the full constructor can set it to true.
     */
    public final void disableInternalProfile() {
        this.internalProfile = false;
    }

    public final void setProfileColor(String profileColor) {
        this.profileColor = profileColor;
    }

    /**
     * Only clears the flag; within this class only the full constructor can set it to true.
     */
    public final void disableProfileFindAddress() {
        this.profileFindAddress = false;
    }

    @Override
    public final String toString() {
        long profileId = this.profileId;
        String profileUniqueName = this.profileUniqueName;
        String profileName = this.profileName;
        ArrayList<String> profileNumbers = this.profileNumbers;
        ArrayList<String> profileResendNumbers = this.profileResendNumbers;
        boolean internalProfile = this.internalProfile;
        String profileImage = this.profileImage;
        String profileSound = this.profileSound;
        String profileSoundName = this.profileSoundName;
        String profileColor = this.profileColor;
        ContactAddress regularExpression = this.regularExpression;
        ArrayList<SmsProfileStyle> profileStyles = this.profileStyles;
        ArrayList<String> profileKeywords = this.profileKeywords;
        boolean profileFindAddress = this.profileFindAddress;
        boolean profileDefaultNumbers = this.profileDefaultNumbers;
        Long profileGroupId = this.profileGroupId;
        StringBuilder builder = new StringBuilder("AlertSmsProfileEntity(profileId=");
        builder.append(profileId);
        builder.append(", profileUniqueName=");
        builder.append(profileUniqueName);
        builder.append(", profileName=");
        builder.append(profileName);
        builder.append(", profileNumbers=");
        builder.append(profileNumbers);
        builder.append(", profileResendNumbers=");
        builder.append(profileResendNumbers);
        builder.append(", internalProfile=");
        builder.append(internalProfile);
        ToStringParts.C(builder, ", profileImage=", profileImage, ", profileSound=", profileSound);
        ToStringParts.C(builder, ", profileSoundName=", profileSoundName, ", profileColor=", profileColor);
        // The ContactAddress is printed under the label profileRegularExpression and
        // profileDefaultNumbers under profileUseDefaultNumbers, so log labels differ from the
        // field names.
        builder.append(", profileRegularExpression=");
        builder.append(regularExpression);
        builder.append(", profileStyles=");
        builder.append(profileStyles);
        builder.append(", profileKeywords=");
        builder.append(profileKeywords);
        builder.append(", profileFindAddress=");
        builder.append(profileFindAddress);
        builder.append(", profileUseDefaultNumbers=");
        builder.append(profileDefaultNumbers);
        builder.append(", profileGroupId=");
        builder.append(profileGroupId);
        builder.append(")");
        return builder.toString();
    }

    public final void setProfileGroupId(Long profileGroupId) {
        this.profileGroupId = profileGroupId;
    }

    public final void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out in declaration order; the creator has to read them back in this same
        // order.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.profileId);
        parcel.writeString(this.profileUniqueName);
        parcel.writeString(this.profileName);
        // writeStringList accepts a null list, so the number lists and the keyword list need no
        // presence flag, unlike the nullable objects below.
        parcel.writeStringList(this.profileNumbers);
        parcel.writeStringList(this.profileResendNumbers);
        parcel.writeInt(this.internalProfile ? 1 : 0);
        parcel.writeString(this.profileImage);
        parcel.writeString(this.profileSound);
        parcel.writeString(this.profileSoundName);
        parcel.writeString(this.profileColor);
        ContactAddress regularExpression = this.regularExpression;
        // ContactAddress uses a presence int: 0 alone for null, or 1 followed by its own parcel
        // data.
        if (regularExpression == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            regularExpression.writeToParcel(parcel, flags);
        }
        ArrayList<SmsProfileStyle> profileStyles = this.profileStyles;
        // Styles carry two levels: a presence flag, then for a non-null list its size and each
        // style. An empty list writes 1 then 0, while a null list writes only 0, which keeps null
        // and empty apart after unparceling.
        if (profileStyles == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(profileStyles.size());
            Iterator it = profileStyles.iterator();
            while (it.hasNext()) {
                ((SmsProfileStyle) it.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeStringList(this.profileKeywords);
        parcel.writeInt(this.profileFindAddress ? 1 : 0);
        parcel.writeInt(this.profileDefaultNumbers ? 1 : 0);
        Long profileGroupId = this.profileGroupId;
        // The group id is a presence int followed by the long, so null writes only 0.
        if (profileGroupId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(profileGroupId.longValue());
        }
    }

    public final void setProfileKeywords(ArrayList<String> profileKeywords) {
        this.profileKeywords = profileKeywords;
    }

    public final void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public final void setProfileNumbers(ArrayList<String> profileNumbers) {
        this.profileNumbers = profileNumbers;
    }

    /**
     * Stores every argument as given without null checks, so any reference field, lists included,
     * may start out null, and code using the getters has to allow for that.
     */
    public AlertSmsProfileEntity(long profileId, String profileUniqueName, String profileName, ArrayList<String> profileNumbers, ArrayList<String> profileResendNumbers, boolean internalProfile, String profileImage, String profileSound, String profileSoundName, String profileColor, ContactAddress regularExpression, ArrayList<SmsProfileStyle> profileStyles, ArrayList<String> profileKeywords, boolean profileFindAddress, boolean profileDefaultNumbers, Long profileGroupId) {
        this.profileId = profileId;
        this.profileUniqueName = profileUniqueName;
        this.profileName = profileName;
        this.profileNumbers = profileNumbers;
        this.profileResendNumbers = profileResendNumbers;
        this.internalProfile = internalProfile;
        this.profileImage = profileImage;
        this.profileSound = profileSound;
        this.profileSoundName = profileSoundName;
        this.profileColor = profileColor;
        this.regularExpression = regularExpression;
        this.profileStyles = profileStyles;
        this.profileKeywords = profileKeywords;
        this.profileFindAddress = profileFindAddress;
        this.profileDefaultNumbers = profileDefaultNumbers;
        this.profileGroupId = profileGroupId;
    }
}
