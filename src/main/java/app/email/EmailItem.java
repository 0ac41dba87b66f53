package app.email;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mirrors Email's parcel layout by writing the email inline inside its own data.
 */
public final class EmailItem implements Parcelable {

    public static final Parcelable.Creator<EmailItem> CREATOR = new ParcelCreator(0);
    @y6.b_2("data")
    private final String data;
    @y6.b_2("email")
    private final Email email;
    @y6.b_2("type")
    private final Integer type;
    @y6.b_2("typeDescription")
    private final String typeDescription;

    /**
     * type and data may be null, and writeToParcel handles both cases.
     */
    public EmailItem(String typeDescription, Email email, Integer type, String data) {
        J7.k_2.f(typeDescription, "typeDescription");
        J7.k_2.f(email, "email");
        this.typeDescription = typeDescription;
        this.email = email;
        this.type = type;
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }

    public final Email getEmail() {
        return this.email;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getTypeDescription() {
        return this.typeDescription;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The write order must match ParcelCreator kind 0: typeDescription, email, type, data.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        J7.k_2.f(parcel, "out");
        parcel.writeString(this.typeDescription);
        // The email has no presence flag, so it must never be null.
        this.email.writeToParcel(parcel, i);
        // A null type writes 0. A type of 5 writes 1 and then 5.
        if (this.type == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.type.intValue());
        }
        parcel.writeString(this.data);
    }
}
