package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreators;

/**
 * One keyed part of an e-mail alert's data (village, street, houseNumber, whatHappened, note...).
 * Parcelled as key then value.
 */
public final class AddressEntry implements Parcelable {
    public static final Parcelable.Creator<AddressEntry> CREATOR = new ParcelCreators(30);

    public final String key;

    public final String value;

    public AddressEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.key);
        out.writeString(this.value);
    }
}
