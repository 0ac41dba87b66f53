/*
 * Holds one parsed alert message for display through the AlertType interface and for transfer
 * between Android components as a Parcelable. It carries text fields, a time, an optional profile
 * id and coordinates, a background color, a style list and four button-visibility flags. The
 * constructor rejects null for every reference parameter except bestProfileId and
 * locationCoordinates. equals, hashCode and writeToParcel treat exactly those two as nullable.
 * equals and hashCode cover the same sixteen fields in the same order, so instances built from
 * identical arguments are equal and hash alike. writeToParcel fixes a field order that the creator
 * in CREATOR has to read back in exactly the same sequence.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.adapter.AlertType;
import parcel.ParcelCreators;
import ui.layout.HashUtils;
import com.google.android.gms.internal.measurement.ToStringParts;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AlertSms implements Parcelable, AlertType {

    /**
     * Parcelable creator used by Android to rebuild instances; it must read values in the exact
     * order writeToParcel writes them, or every later field is misread.
     */
    public static final Parcelable.Creator<AlertSms> CREATOR = new ParcelCreators(24);

    /**
     * type, datetime, locationCoordinates and every field after it can be reassigned, and all of
     * them feed equals and hashCode, so changing one while the object is a HashSet element or
     * HashMap key leaves it filed under its old hash.
     */
    public String type;

    public final String subType;

    public Date datetime;

    public final String location;

    public final String other;
    public final int answer;

    public final String technics;

    public final String plainText;

    /**
     * May be null; writeToParcel then writes only the flag 0, and hashCode counts it as 0.
     */
    public final Long bestProfileId;

    /**
     * May be null, handled like bestProfileId: flag 0 in the parcel and 0 in the hash.
     */
    public Coordinates locationCoordinates;
    public int backgroundColor;

    /**
     * Raw List with no element type; writeToParcel casts each element to SmsProfileStyle, so an
     * element of any other type fails there with ClassCastException.
     */
    public List smsProfileStyle;
    public boolean showNavigationButton;
    public boolean showSaveLocationButton;
    public boolean showCameraButton;
    public boolean showAnswerButtons;

    /**
     * The Kotlin null checks throw at once for a null in any of the eight checked parameters,
     * which is what lets hashCode call hashCode on type, datetime and smsProfileStyle without null
     * checks.
     */
    public AlertSms(String type, String subType, Date datetime, String location, String other, int answer, String technics, String plainText, Long bestProfileId, Coordinates locationCoordinates, int backgroundColor, List<SmsProfileStyle> smsProfileStyle, boolean showNavigationButton, boolean showSaveLocationButton, boolean showCameraButton, boolean showAnswerButtons) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(subType, "subType");
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(other, "other");
        Intrinsics.checkNotNullParameter(technics, "technics");
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        Intrinsics.checkNotNullParameter(smsProfileStyle, "smsProfileStyle");
        this.type = type;
        this.subType = subType;
        this.datetime = datetime;
        this.location = location;
        this.other = other;
        this.answer = answer;
        this.technics = technics;
        this.plainText = plainText;
        this.bestProfileId = bestProfileId;
        this.locationCoordinates = locationCoordinates;
        this.backgroundColor = backgroundColor;
        this.smsProfileStyle = smsProfileStyle;
        this.showNavigationButton = showNavigationButton;
        this.showSaveLocationButton = showSaveLocationButton;
        this.showCameraButton = showCameraButton;
        this.showAnswerButtons = showAnswerButtons;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all sixteen fields in declaration order and returns at the first mismatch;
        // Intrinsics.areEqual is null-safe, so two null bestProfileId or locationCoordinates
        // values count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertSms)) {
            return false;
        }
        AlertSms alertSms = (AlertSms) obj;
        if (!Intrinsics.areEqual(this.type, alertSms.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subType, alertSms.subType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datetime, alertSms.datetime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, alertSms.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.other, alertSms.other)) {
            return false;
        }
        if (this.answer != alertSms.answer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.technics, alertSms.technics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plainText, alertSms.plainText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bestProfileId, alertSms.bestProfileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationCoordinates, alertSms.locationCoordinates)) {
            return false;
        }
        if (this.backgroundColor != alertSms.backgroundColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smsProfileStyle, alertSms.smsProfileStyle)) {
            return false;
        }
        if (this.showNavigationButton != alertSms.showNavigationButton) {
            return false;
        }
        if (this.showSaveLocationButton != alertSms.showSaveLocationButton) {
            return false;
        }
        if (this.showCameraButton != alertSms.showCameraButton) {
            return false;
        }
        return this.showAnswerButtons == alertSms.showAnswerButtons;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial over the same fields equals compares, in the same order,
        // folding the String fields in through HashUtils.addHash.
        int subTypeHash = HashUtils.addHash(this.type.hashCode() * 31, 31, this.subType);
        int textHash = HashUtils.addHash(HashUtils.addHash((HashUtils.addHash(HashUtils.addHash((this.datetime.hashCode() + subTypeHash) * 31, 31, this.location), 31, this.other) + this.answer) * 31, 31, this.technics), 31, this.plainText);
        Long bestProfileId = this.bestProfileId;
        // A null bestProfileId or locationCoordinates contributes 0, which keeps the hash
        // consistent with equals treating two nulls as equal.
        int hashCode = (textHash + (bestProfileId == null ? 0 : bestProfileId.hashCode())) * 31;
        Coordinates locationCoordinates = this.locationCoordinates;
        int coordinatesHash = ((hashCode + (locationCoordinates != null ? locationCoordinates.hashCode() : 0)) * 31 + this.backgroundColor) * 31;
        int styleHash = (this.smsProfileStyle.hashCode() + coordinatesHash) * 31;
        // Each flag adds 1 when true and 0 when false before the next multiply by 31. For example,
        // with navigation true and the other flags false, the 1 added here is multiplied by 31
        // three more times, contributing 29791 to the result.
        int navigationHash = (styleHash + (this.showNavigationButton ? 1 : 0)) * 31;
        int saveLocationHash = (navigationHash + (this.showSaveLocationButton ? 1 : 0)) * 31;
        int cameraHash = (saveLocationHash + (this.showCameraButton ? 1 : 0)) * 31;
        return cameraHash + (this.showAnswerButtons ? 1 : 0);
    }

    @Override
    public final String toString() {
        String type = this.type;
        Date datetime = this.datetime;
        Coordinates locationCoordinates = this.locationCoordinates;
        int backgroundColor = this.backgroundColor;
        List smsProfileStyle = this.smsProfileStyle;
        boolean showNavigationButton = this.showNavigationButton;
        boolean showSaveLocationButton = this.showSaveLocationButton;
        boolean showCameraButton = this.showCameraButton;
        boolean showAnswerButtons = this.showAnswerButtons;
        // Lists every field in declaration order; the label for bestProfileId is printed as
        // bestProfileID.
        StringBuilder builder = ToStringParts.y("AlertSms(type=", type, ", subType=");
        builder.append(this.subType);
        builder.append(", datetime=");
        builder.append(datetime);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", other=");
        builder.append(this.other);
        builder.append(", answer=");
        builder.append(this.answer);
        builder.append(", technics=");
        builder.append(this.technics);
        builder.append(", plainText=");
        builder.append(this.plainText);
        builder.append(", bestProfileID=");
        builder.append(this.bestProfileId);
        builder.append(", locationCoordinates=");
        builder.append(locationCoordinates);
        builder.append(", backgroundColor=");
        builder.append(backgroundColor);
        builder.append(", smsProfileStyle=");
        builder.append(smsProfileStyle);
        builder.append(", showNavigationButton=");
        builder.append(showNavigationButton);
        builder.append(", showSaveLocationButton=");
        builder.append(showSaveLocationButton);
        builder.append(", showCameraButton=");
        builder.append(showCameraButton);
        builder.append(", showAnswerButtons=");
        builder.append(showAnswerButtons);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.type);
        parcel.writeString(this.subType);
        // The Date goes through Java serialization rather than a long timestamp, so the reader
        // must use the matching serializable read at this position.
        parcel.writeSerializable(this.datetime);
        parcel.writeString(this.location);
        parcel.writeString(this.other);
        parcel.writeInt(this.answer);
        parcel.writeString(this.technics);
        parcel.writeString(this.plainText);
        Long bestProfileId = this.bestProfileId;
        // Nullable values are written as a presence int followed by the value. For example,
        // bestProfileId 42 writes int 1 then long 42, while null writes int 0 alone, so the reader
        // must check the flag before reading the long.
        if (bestProfileId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(bestProfileId.longValue());
        }
        Coordinates locationCoordinates = this.locationCoordinates;
        if (locationCoordinates == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Coordinates writes its own fields right after the flag, so its layout is nested
            // inside this one and must be read by its own creator.
            locationCoordinates.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.backgroundColor);
        // The list goes out as its size followed by each element, so an empty list writes only 0;
        // the reader needs the size to know how many SmsProfileStyle records follow.
        parcel.writeInt(this.smsProfileStyle.size());
        Iterator it = this.smsProfileStyle.iterator();
        while (it.hasNext()) {
            ((SmsProfileStyle) it.next()).writeToParcel(parcel, flags);
        }
        // Booleans become int 1 or 0 in the fixed order navigation, save location, camera, answer.
        parcel.writeInt(this.showNavigationButton ? 1 : 0);
        parcel.writeInt(this.showSaveLocationButton ? 1 : 0);
        parcel.writeInt(this.showCameraButton ? 1 : 0);
        parcel.writeInt(this.showAnswerButtons ? 1 : 0);
    }
}
