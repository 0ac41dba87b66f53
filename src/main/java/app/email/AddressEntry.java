package app.email;

import android.os.Parcelable;

import parcel.ParcelCreators;

/**
 * One keyed part of an e-mail alert's data (village, street, houseNumber, whatHappened, note...):
 * an EmailDescriptionDataItem (as the alert screen's field list shows it) under the names
 * AlertEmail reads, key and value. Parcelled as key then value.
 */
public final class AddressEntry extends EmailDescriptionDataItem {
    public static final Parcelable.Creator<AddressEntry> CREATOR = new ParcelCreators(30);

    public final String key;

    public final String value;

    public AddressEntry(String key, String value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }
}
