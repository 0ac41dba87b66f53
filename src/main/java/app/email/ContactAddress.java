package app.email;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile's regular expression: the pattern matched against the SMS text and the order of the
 * information its groups hold (the address parts). Stored as Gson JSON in the profile row and
 * parcelled as the pattern then the array.
 */
public final class ContactAddress implements Parcelable {
    public static final Parcelable.Creator<ContactAddress> CREATOR = new ParcelCreator(6);

    private String regularExpression;

    private String[] addresses;

    public ContactAddress(String regularExpression, String[] addresses) {
        this.regularExpression = regularExpression;
        this.addresses = addresses;
    }

    public final String getRegularExpression() {
        return this.regularExpression;
    }

    public final void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }

    public final String[] getAddresses() {
        return this.addresses;
    }

    public final void setAddresses(String[] addresses) {
        this.addresses = addresses;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.regularExpression);
        out.writeStringArray(this.addresses);
    }
}
