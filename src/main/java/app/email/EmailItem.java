/*
 * Parcelable, Gson-mapped wrapper that pairs an Email with a type description, an optional numeric
 * type and an optional data string. Only the description and the email are null-checked.
 * ParcelCreator kind 0 rebuilds it from writeToParcel's output.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EmailItem implements Parcelable {

    public static final Parcelable.Creator<EmailItem> CREATOR = new ParcelCreator(0);
    @SerializedName("data")
    private final String data;
    @SerializedName("email")
    private final Email email;
    @SerializedName("type")
    private final Integer type;
    @SerializedName("typeDescription")
    private final String typeDescription;

    public EmailItem(String typeDescription, Email email, Integer type, String data) {
        Intrinsics.checkNotNullParameter(typeDescription, "typeDescription");
        Intrinsics.checkNotNullParameter(email, "email");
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
     * Writes the description, the nested email, the type, then the data. Kind 0 reads in the same
     * order, so the email's own fields sit between the description and the type in the stream.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.typeDescription);
        this.email.writeToParcel(parcel, i);
        // A flag of 0 marks a null type, and 1 is followed by the value, since a Parcel int cannot
        // carry null.
        if (this.type == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.type.intValue());
        }
        parcel.writeString(this.data);
    }
}
