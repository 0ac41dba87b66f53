/*
 * Turns the Parcel bytes back into the app's alert, call, profile and e-mail models. There is one
 * instance per model, chosen by kind 22 to 30, and createFromParcel and newArray switch on the
 * same kinds. Any other kind throws IllegalArgumentException from both. Nested values (address
 * entries, coordinates, styles, contact addresses, profiles) are read by handing the same parcel
 * to that type's own CREATOR. Each nested reader must take exactly what its writer wrote, or every
 * later field shifts.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import app.email.AddressEntry;
import app.email.AlertEmail;
import app.email.AlertPhoneCall;
import app.email.AlertSms;
import app.email.AlertSmsProfileEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.AlertUnit;
import app.email.Call;
import app.email.ContactAddress;
import app.email.Email;
import app.email.Coordinates;
import app.email.SmsProfileStyle;
import kotlin.jvm.internal.Intrinsics;

/**
 * One creator class for the alert and profile models; kind selects the type. Each case reads the
 * fields in the order the type's writeToParcel writes them: a nullable value is preceded by a 0/1
 * presence int, a boolean travels as an int, a list as its size followed by the items.
 */
public final class ParcelCreators implements Parcelable.Creator {
    /**
     * Fixed at construction; it picks both the model that is read and the array type that is made.
     */
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    public final Object createFromParcel(Parcel parcel) {
        // A null parcel throws here, before anything is read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        switch (this.kind) {
            case 22: {
                // readSerializable returns Object, so this cast fails if the writer put another
                // type in this slot.
                Date datetime = (Date) parcel.readSerializable();
                String title = parcel.readString();
                String text = parcel.readString();
                String rawContent = parcel.readString();
                // A presence flag of 0 skips the value read, so no slot is taken for a missing
                // type.
                Integer type = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList<AddressEntry> data = null;
                // A null list and an empty list differ here: flag 0 gives null, while flag 1 with
                // count 0 gives an empty ArrayList.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    data = new ArrayList<>(count);
                    for (int i = 0; i != count; i++) {
                        // Each entry is read in place by its creator, which moves the parcel past
                        // that entry before the next one is read.
                        data.add(AddressEntry.CREATOR.createFromParcel(parcel));
                    }
                }
                Coordinates location = parcel.readInt() == 0 ? null : Coordinates.CREATOR.createFromParcel(parcel);
                String callerNumber = parcel.readString();
                // Any nonzero int counts as true, so 1 and 2 both give true.
                boolean showLocationButton = parcel.readInt() != 0;
                boolean showCameraButton = parcel.readInt() != 0;
                return new AlertEmail(datetime, title, text, rawContent, type, data, location, callerNumber, showLocationButton, showCameraButton);
            }
            case 23: {
                long phoneCallId = parcel.readLong();
                String callerNumber = parcel.readString();
                Date datetime = (Date) parcel.readSerializable();
                // The last int is read as the constructor's final argument; Java evaluates
                // arguments left to right, so it is read after datetime.
                return new AlertPhoneCall(phoneCallId, callerNumber, datetime, parcel.readInt() != 0);
            }
            case 24: {
                String type = parcel.readString();
                String subType = parcel.readString();
                Date datetime = (Date) parcel.readSerializable();
                String location = parcel.readString();
                String other = parcel.readString();
                int answer = parcel.readInt();
                String technics = parcel.readString();
                String plainText = parcel.readString();
                // A presence int, then a long: flag 1 followed by 42 gives Long 42, and flag 0
                // gives null without reading a long.
                Long bestProfileId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Coordinates locationCoordinates = parcel.readInt() == 0 ? null : Coordinates.CREATOR.createFromParcel(parcel);
                int backgroundColor = parcel.readInt();
                // Unlike the nullable lists of kinds 22 and 26, this list has no presence flag, so
                // styles is never null and is empty when the count is 0.
                int styleCount = parcel.readInt();
                ArrayList<SmsProfileStyle> styles = new ArrayList<>(styleCount);
                for (int i = 0; i != styleCount; i++) {
                    styles.add(SmsProfileStyle.CREATOR.createFromParcel(parcel));
                }
                boolean showNavigationButton = parcel.readInt() != 0;
                boolean showSaveLocationButton = parcel.readInt() != 0;
                boolean showCameraButton = parcel.readInt() != 0;
                boolean showAnswerButtons = parcel.readInt() != 0;
                return new AlertSms(type, subType, datetime, location, other, answer, technics, plainText, bestProfileId, locationCoordinates, backgroundColor, styles, showNavigationButton, showSaveLocationButton, showCameraButton, showAnswerButtons);
            }
            case 25: {
                long id = parcel.readLong();
                int type = parcel.readInt();
                String subType = parcel.readString();
                Date datetime = (Date) parcel.readSerializable();
                String address = parcel.readString();
                String other = parcel.readString();
                int answer = parcel.readInt();
                String technics = parcel.readString();
                Long bestProfileId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // Latitude and longitude each carry their own flag, so one can be present while
                // the other is null.
                Double latitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Double longitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String contactName = parcel.readString();
                String contactNumber = parcel.readString();
                return new Call(id, type, subType, datetime, address, other, answer, technics, bestProfileId, latitude, longitude, contactName, contactNumber);
            }
            case 26: {
                long profileId = parcel.readLong();
                String profileUniqueName = parcel.readString();
                String profileName = parcel.readString();
                // createStringArrayList reads its own length prefix and gives null for a list that
                // was written as null.
                ArrayList<String> profileNumbers = parcel.createStringArrayList();
                ArrayList<String> profileResendNumbers = parcel.createStringArrayList();
                boolean internalProfile = parcel.readInt() != 0;
                String profileImage = parcel.readString();
                String profileSound = parcel.readString();
                String profileSoundName = parcel.readString();
                String profileColor = parcel.readString();
                // The flag decides whether ContactAddress's creator runs at all; with flag 0
                // nothing of that value is read.
                ContactAddress regularExpression = parcel.readInt() == 0 ? null : ContactAddress.CREATOR.createFromParcel(parcel);
                ArrayList<SmsProfileStyle> profileStyles = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    profileStyles = new ArrayList<>(count);
                    for (int i = 0; i != count; i++) {
                        profileStyles.add(SmsProfileStyle.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList<String> profileKeywords = parcel.createStringArrayList();
                boolean profileFindAddress = parcel.readInt() != 0;
                boolean profileDefaultNumbers = parcel.readInt() != 0;
                Long profileGroupId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                return new AlertSmsProfileEntity(profileId, profileUniqueName, profileName, profileNumbers, profileResendNumbers, internalProfile, profileImage, profileSound, profileSoundName, profileColor, regularExpression, profileStyles, profileKeywords, profileFindAddress, profileDefaultNumbers, profileGroupId);
            }
            // Each nested profile is read by AlertSmsProfileEntity's creator, so this reader
            // depends on that profile layout staying in step with its writer.
            case 27: {
                long groupId = parcel.readLong();
                String groupName = parcel.readString();
                String groupIcon = parcel.readString();
                boolean providerPageShow = parcel.readInt() != 0;
                int providerPagePriority = parcel.readInt();
                String groupUniqueName = parcel.readString();
                ArrayList<String> phoneNumbers = parcel.createStringArrayList();
                ArrayList<String> alertPhoneNumbers = parcel.createStringArrayList();
                // No presence flag comes before this count, so the profiles list is never null.
                int count = parcel.readInt();
                ArrayList<AlertSmsProfileEntity> profiles = new ArrayList<>(count);
                for (int i = 0; i != count; i++) {
                    profiles.add(AlertSmsProfileEntity.CREATOR.createFromParcel(parcel));
                }
                return new AlertSmsProfileGroupEntity(groupId, groupName, groupIcon, providerPageShow, providerPagePriority, groupUniqueName, phoneNumbers, alertPhoneNumbers, profiles);
            }
            case 28: {
                // datetime is read first although the constructor takes unitId first; the reads
                // follow the written order, not the constructor order.
                Date datetime = (Date) parcel.readSerializable();
                long unitId = parcel.readLong();
                // Each of the three ids has its own flag, so any of them may be null.
                Long phoneCallId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Long emailId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Long smsId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                return new AlertUnit(unitId, phoneCallId, emailId, smsId, datetime);
            }
            case 29: {
                Date datetime = (Date) parcel.readSerializable();
                String from = parcel.readString();
                // from is read into a local before the last string is read inline, which keeps the
                // two strings in written order.
                return new Email(datetime, from, parcel.readString());
            }
            case 30:
                // Both strings are read inline, and left-to-right evaluation makes the first
                // string read the first constructor argument.
                return new AddressEntry(parcel.readString(), parcel.readString());
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + this.kind);
        }
    }

    /**
     * Returns an array of the kind's own model type, not a plain Object[], so callers can cast it
     * to that type; a negative size throws NegativeArraySizeException.
     */
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 22:
                return new AlertEmail[size];
            case 23:
                return new AlertPhoneCall[size];
            case 24:
                return new AlertSms[size];
            case 25:
                return new Call[size];
            case 26:
                return new AlertSmsProfileEntity[size];
            case 27:
                return new AlertSmsProfileGroupEntity[size];
            case 28:
                return new AlertUnit[size];
            case 29:
                return new Email[size];
            case 30:
                return new AddressEntry[size];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + this.kind);
        }
    }
}
