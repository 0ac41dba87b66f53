/*
 * Holds one email alert for display as list view type 1, and can be passed between Android
 * components as a Parcelable. Its data field is a list of key/value entries. getAddress joins the
 * values of ten address keys into one line, and getSummaryText puts that line together with the
 * title, the text and three more keyed values. When data is null or empty, the summary uses
 * rawContent instead. writeToParcel writes every field in a fixed order with 0/1 presence markers,
 * and CREATOR must read them back in that same order.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import app.instant.StringUtils;
import parcel.ParcelCreators;
import app.ui.adapter.AlertType;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.HashUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AlertEmail implements AlertType, Parcelable {

    /**
     * Android finds this factory by the field name CREATOR; whatever it builds must read values in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AlertEmail> CREATOR = new ParcelCreators(22);

    public final Date datetime;

    public final String title;

    public final String text;

    public final String rawContent;

    public final Integer type;

    /**
     * May be null. Lookups take the first entry whose key matches, so a later entry with the same
     * key is ignored.
     */
    public final List<AddressEntry> data;

    public final Coordinates location;

    public final String callerNumber;

    /**
     * This flag and showCameraButton are the only mutable fields, and equals and hashCode include
     * both. Changing either while the object is a hash key or set member strands it.
     */
    public boolean showLocationButton;

    public boolean showCameraButton;

    /**
     * datetime, title, text and rawContent are checked and a null throws; type, data, location and
     * callerNumber may be null.
     */
    public AlertEmail(Date datetime, String title, String text,
                      String rawContent, Integer type, List<AddressEntry> data,
                      Coordinates location, String callerNumber,
                      boolean showLocationButton, boolean showCameraButton) {
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(rawContent, "rawContent");
        this.datetime = datetime;
        this.title = title;
        this.text = text;
        this.rawContent = rawContent;
        this.type = type;
        this.data = data;
        this.location = location;
        this.callerNumber = callerNumber;
        this.showLocationButton = showLocationButton;
        this.showCameraButton = showCameraButton;
    }

    // Bits of defaults select which of the optional arguments are replaced by null
    public AlertEmail(Date datetime, String title, String text,
                      String rawContent, Integer type, ArrayList<AddressEntry> data,
                      Coordinates location, String callerNumber, int defaults) {
        // Only bits 0x10 to 0x80 are tested; lower bits do nothing. For example, defaults 0x30
        // nulls type and data but keeps location and callerNumber. Both button flags always start
        // false here.
        this(datetime, title, text, rawContent,
                (defaults & 0x10) != 0 ? null : type,
                (defaults & 0x20) != 0 ? null : data,
                (defaults & 0x40) != 0 ? null : location,
                (defaults & 0x80) != 0 ? null : callerNumber,
                false, false);
    }

    @Override
    public final int getViewType() {
        // AlertPhoneCall returns 2, so an adapter can tell the two row kinds apart by this value.
        return 1;
    }

    /**
     * Returns "" when data is null, when it has no "village" entry, or when any appendPart step
     * returns null. Parts are appended in a different order from the lookups: moreSpecifications
     * comes before addressSpecification and addressWhat.
     */
    public final String getAddress() {
        String village = null;
        String street = null;
        String houseNumber = null;
        String orientationNumber = null;
        String part = null;
        String region = null;
        String addressSpecification = null;
        String addressWhat = null;
        String moreSpecifications = null;
        String roadDistance = null;

        if (data != null) {
            // Every key scans the list again from the start, so ten keys over n entries means up
            // to ten passes over n items.
            AddressEntry villageEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "village")).findFirst().orElse(null);
            if (villageEntry != null) {
                village = villageEntry.value;
            }

            AddressEntry streetEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "street")).findFirst().orElse(null);
            if (streetEntry != null) {
                street = streetEntry.value;
            }

            AddressEntry houseNumberEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "houseNumber")).findFirst().orElse(null);
            if (houseNumberEntry != null) {
                houseNumber = houseNumberEntry.value;
            }

            AddressEntry orientationNumberEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "orientationNumber")).findFirst().orElse(null);
            if (orientationNumberEntry != null) {
                orientationNumber = orientationNumberEntry.value;
            }

            AddressEntry partEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "part")).findFirst().orElse(null);
            if (partEntry != null) {
                part = partEntry.value;
            }

            AddressEntry regionEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "region")).findFirst().orElse(null);
            if (regionEntry != null) {
                region = regionEntry.value;
            }

            AddressEntry addressSpecificationEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "addressSpecification")).findFirst().orElse(null);
            if (addressSpecificationEntry != null) {
                addressSpecification = addressSpecificationEntry.value;
            }

            AddressEntry addressWhatEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "addressWhat")).findFirst().orElse(null);
            if (addressWhatEntry != null) {
                addressWhat = addressWhatEntry.value;
            }

            AddressEntry moreSpecificationsEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "moreSpecifications")).findFirst().orElse(null);
            if (moreSpecificationsEntry != null) {
                moreSpecifications = moreSpecificationsEntry.value;
            }

            AddressEntry roadDistanceEntry = data.stream().filter(it -> Intrinsics
                    .areEqual(it.key, "roadDistance")).findFirst().orElse(null);
            if (roadDistanceEntry != null) {
                roadDistance = roadDistanceEntry.value;
            }
        }

        // Village is the base that every other part is appended to; without it no other part is
        // used.
        if (village == null) {
            return "";
        }
        // Each step passes the previous result back into appendPart along with the next part and
        // its token, so reordering these calls changes the output.
        String address = StringUtils.appendPart(village, street, AddressTokens.STREET);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, houseNumber, AddressTokens.HOUSE_NUMBER);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, orientationNumber, AddressTokens.ORIENTATION_NUMBER);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, part, AddressTokens.PART);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, region, AddressTokens.REGION);
        if (address == null) {
            return "";
        }
        // moreSpecifications is appended before addressSpecification even though it is looked up
        // after it.
        address = StringUtils.appendPart(address, moreSpecifications, AddressTokens.MORE_SPECIFICATIONS);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, addressSpecification, AddressTokens.ADDRESS_SPECIFICATION);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, addressWhat, AddressTokens.ADDRESS_WHAT);
        if (address == null) {
            return "";
        }
        address = StringUtils.appendPart(address, roadDistance, AddressTokens.ROAD_DISTANCE);
        if (address == null) {
            return "";
        }
        return address;
    }

    public final String getSummaryText() {
        String whatHappened;
        String description;
        String note;

        // An empty list takes the else branch, just as null does, so rawContent is used only when
        // there are no entries.
        if (data != null && !data.isEmpty()) {
            AddressEntry whatHappenedEntry = data.stream().filter(it -> Intrinsics.areEqual(it.key,
                    "whatHappened"))
                    .findFirst().orElse(null);
            whatHappened = whatHappenedEntry != null ? whatHappenedEntry.value : null;

            AddressEntry descriptionEntry = data.stream().filter(it -> Intrinsics.areEqual(it.key,
                    "description"))
                    .findFirst().orElse(null);
            description = descriptionEntry != null ? descriptionEntry.value : null;

            AddressEntry noteEntry = data.stream().filter(it -> Intrinsics.areEqual(it.key, "note"))
                    .findFirst().orElse(null);
            note = noteEntry != null ? noteEntry.value : null;

            // The base string always has three " . " separators. With title "A", text "B" and no
            // village, it is "A . B .  . ". whatHappened, description and note are then appended
            // in that order. rawContent is not used in this branch.
            return StringUtils.appendPart(StringUtils.appendPart(StringUtils.appendPart(
                    title + " . " + text + " . " + getAddress() + " . ", whatHappened,
                    AddressTokens.WHAT_HAPPENED), description, AddressTokens.DESCRIPTION),
                    note, AddressTokens.NOTE);
        } else {
            // Here the third part is rawContent rather than an address built from entries.
            return title + " . " + text + " . " + rawContent;
        }
    }

    /**
     * Compares all ten fields, including the two mutable button flags.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertEmail)) {
            return false;
        }
        AlertEmail alertEmail = (AlertEmail) other;
        if (!Intrinsics.areEqual(datetime, alertEmail.datetime)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, alertEmail.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, alertEmail.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(rawContent, alertEmail.rawContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, alertEmail.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, alertEmail.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, alertEmail.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(callerNumber, alertEmail.callerNumber)) {
            return false;
        }
        if (showLocationButton != alertEmail.showLocationButton) {
            return false;
        }
        return showCameraButton == alertEmail.showCameraButton;
    }

    @Override
    public final int hashCode() {
        // datetime is guaranteed non-null by the constructor, so it is hashed directly; title,
        // text and rawContent go through HashUtils.combine.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(
                datetime.hashCode() * 31, 31, title), 31, text), 31, rawContent);
        // The nullable fields each add 0 when null, then the total is multiplied by 31; the int
        // arithmetic wraps on overflow.
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (data == null ? 0 : data.hashCode())) * 31;
        result = (result + (location == null ? 0 : location.hashCode())) * 31;
        result = (result + (callerNumber == null ? 0 : callerNumber.hashCode())) * 31;
        result = (result + (showLocationButton ? 1 : 0)) * 31;
        return result + (showCameraButton ? 1 : 0);
    }

    @Override
    public final String toString() {
        return ToStringParts.x(new StringBuilder("AlertEmail(datetime=").append(datetime).append(", title=").append(title)
                .append(", text=").append(text).append(", rawContent=").append(rawContent)
                .append(", type=").append(type).append(", data=").append(data)
                .append(", location=").append(location).append(", callerNumber=").append(callerNumber)
                .append(", showLocationButton=").append(showLocationButton)
                .append(", showCameraButton="), showCameraButton, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Date is written as a Serializable object rather than as a long timestamp.
        out.writeSerializable(this.datetime);
        out.writeString(this.title);
        out.writeString(this.text);
        out.writeString(this.rawContent);
        // Writes a 0/1 marker before the value so the reader can tell null apart from a real
        // value. The Integer is unboxed by writeInt.
        if (this.type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.type);
        }
        if (this.data == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The count comes before the entries so the reader knows how many AddressEntry objects
            // to read back. Each entry writes its own fields.
            out.writeInt(this.data.size());
            for (AddressEntry addressEntry : this.data) {
                addressEntry.writeToParcel(out, flags);
            }
        }
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Coordinates writes itself, again after a 1 marker; a null location writes only the
            // 0.
            this.location.writeToParcel(out, flags);
        }
        // Uses no marker, because Parcel.writeString accepts a null string.
        out.writeString(this.callerNumber);
        // Booleans are written as 1 or 0 ints, in the same order as the fields.
        out.writeInt(this.showLocationButton ? 1 : 0);
        out.writeInt(this.showCameraButton ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }
}
