/*
 * One Parcelable.Creator shared by several types: kind chooses which type createFromParcel
 * rebuilds and which array type newArray makes. Each branch reads fields in the exact order the
 * matching writeToParcel wrote them, and calls other creators for embedded objects, so both sides'
 * layouts must change together. Kinds 0 through 10 are handled, and any other kind makes both
 * methods throw IllegalArgumentException.
 */
package app.email;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.Date;

import app.presentation.LocationDetails;
import kotlin.jvm.internal.Intrinsics;
import app.presentation.MainViewState;
import app.presentation.MinimalLocation;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; EmailItem uses 0 and EmailDataRaw uses 1.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        // Shared loop counter for the branches that read lists. Only one branch runs per call, so
        // the counter starts at 0 in each of them.
        int i = 0;
        switch (this.kind) {
            case 0:
                Parcel parcel2 = parcel;
                Intrinsics.checkNotNullParameter(parcel2, "parcel");
                // Java evaluates arguments left to right, so the description, the nested Email,
                // the flagged type and the data are read in stream order.
                return new EmailItem(parcel2.readString(), Email.CREATOR.createFromParcel(parcel2), parcel2.readInt() == 0 ? null : Integer.valueOf(parcel2.readInt()), parcel2.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int version = parcel.readInt();
                ArrayList items = null;
                // A flag of 0 means the list was null when written and no size follows. Otherwise
                // the size comes next, followed by that many items.
                if (parcel.readInt() != 0) {
                    int itemCount = parcel.readInt();
                    ArrayList itemList = new ArrayList(itemCount);
                    while (i != itemCount) {
                        itemList.add(EmailDataRawItem.CREATOR.createFromParcel(parcel));
                        i++;
                    }
                    items = itemList;
                }
                return new EmailDataRaw(items, version);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new EmailDataRawItem(parcel.readString(), parcel.readString(), parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new EmailDescriptionDataItem(parcel.readString(), parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Coordinates(parcel.readDouble(), parcel.readDouble());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This layout has no presence flag: the count is read directly, so this branch
                // always builds a non-null list of groups.
                int groupCount = parcel.readInt();
                ArrayList groups = new ArrayList(groupCount);
                while (i != groupCount) {
                    groups.add(AlertSmsProfileGroupEntity.CREATOR.createFromParcel(parcel));
                    i++;
                }
                return new SmsProfileGroups(groups);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ContactAddress(parcel.readString(), parcel.createStringArray());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The style text sits between the second and third ints in the stream, so it is
                // read at that point and only then passed to the constructor in last place.
                int firstValue = parcel.readInt();
                int secondValue = parcel.readInt();
                String styleText = parcel.readString();
                int thirdValue = parcel.readInt();
                return new SmsProfileStyle(firstValue, secondValue, thirdValue, styleText);
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                Date date = (Date) parcel.readSerializable();
                // Each optional nested alert is preceded by an int flag. A flag of 0 means the
                // alert is absent; otherwise the object itself follows right after the flag.
                AlertEmail alertEmail = parcel.readInt() == 0 ? null : AlertEmail.CREATOR.createFromParcel(parcel);
                AlertPhoneCall alertPhoneCall = parcel.readInt() == 0 ? null : AlertPhoneCall.CREATOR.createFromParcel(parcel);
                AlertSms alertSms = parcel.readInt() == 0 ? null : AlertSms.CREATOR.createFromParcel(parcel);
                // Booleans travel as ints, and any non-zero value means true.
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                boolean thirdFlag = parcel.readInt() != 0;
                boolean fourthFlag = parcel.readInt() != 0;
                int parcelableCount = parcel.readInt();
                ArrayList parcelables = new ArrayList(parcelableCount);
                while (i != parcelableCount) {
                    // Items are read with MainViewState's class loader so that their concrete
                    // Parcelable types can be resolved.
                    parcelables.add(parcel.readParcelable(MainViewState.class.getClassLoader()));
                    i++;
                }
                ArrayList<String> strings = parcel.createStringArrayList();
                return new MainViewState(firstString, secondString, date, alertEmail, alertPhoneCall, alertSms, firstFlag, secondFlag, thirdFlag, fourthFlag, parcelables, strings);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Uses the same layout as kind 10: coordinates, two strings, a flagged optional
                // double, then a boolean stored as an int.
                return new LocationDetails(Coordinates.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() != 0);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new MinimalLocation(Coordinates.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() != 0);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * Builds a typed array of the requested length for the same kinds that createFromParcel
     * handles.
     */
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new EmailItem[i];
            case 1:
                return new EmailDataRaw[i];
            case 2:
                return new EmailDataRawItem[i];
            case 3:
                return new EmailDescriptionDataItem[i];
            case 4:
                return new Coordinates[i];
            case 5:
                return new SmsProfileGroups[i];
            case 6:
                return new ContactAddress[i];
            case 7:
                return new SmsProfileStyle[i];
            case 8:
                return new MainViewState[i];
            case 9:
                return new LocationDetails[i];
            case 10:
                return new MinimalLocation[i];
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
