/*
 * Parcelable, Gson-mapped message record holding when it was sent, who sent it and its plain-text
 * body. The constructor rejects null for all three, so hashing and parcel writes can rely on them.
 * EmailItem nests one inside its own parcel form and reads it back through CREATOR.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import parcel.ParcelCreators;
import ui.layout.HashUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Email implements Parcelable {

    public static final Creator<Email> CREATOR = new ParcelCreators(29);
    @SerializedName("datetime")
    private final Date datetime;
    @SerializedName("from")
    private final String from;
    @SerializedName("plainText")
    private final String plainText;

    public Email(Date datetime, String from, String plainText) {
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        this.datetime = datetime;
        this.from = from;
        this.plainText = plainText;
    }

    public final Date getDatetime() {
        return this.datetime;
    }

    public final String getPlainText() {
        return this.plainText;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Email)) {
            return false;
        }
        Email email = (Email) obj;
        return Intrinsics.areEqual(this.datetime, email.datetime) && Intrinsics.areEqual(this.from, email.from) && Intrinsics.areEqual(this.plainText, email.plainText);
    }

    public final int hashCode() {
        // Multiplies the date's hash by 31, folds in the sender through HashUtils.combineHash,
        // then adds the body's hash.
        return HashUtils.combineHash(this.datetime.hashCode() * 31, 31, this.from) + this.plainText.hashCode();
    }

    public final String toString() {
        return "Email(datetime=" + this.datetime + ", from=" + this.from + ", plainText=" + this.plainText + ")";
    }

    /**
     * Writes the date as a Serializable, then the sender, then the body. Email.CREATOR must read
     * them back in this order, and EmailItem depends on that because its own fields follow
     * directly after in the same parcel.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeSerializable(this.datetime);
        parcel.writeString(this.from);
        parcel.writeString(this.plainText);
    }
}
