/*
 * Gson-mapped, Parcelable payload made of a version number and a list of named data items. Each
 * find method scans the list for the first item whose name equals a fixed key and returns it or
 * null. getLinks turns every item with a non-empty description into a name/description pair. A
 * null list is a valid state: the lookups return null, hashing counts it as 0, and the parcel form
 * marks it with a flag that ParcelCreator kind 1 reads back.
 */
package app.email;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmailDataRaw implements Parcelable {

    /**
     * Kind 1 selects the branch of ParcelCreator that reverses writeToParcel below.
     */
    public static final Creator<EmailDataRaw> CREATOR = new ParcelCreator(1);
    @SerializedName("data")
    private final ArrayList<EmailDataRawItem> data;
    @SerializedName("version")
    private final int version;

    public EmailDataRaw(ArrayList<EmailDataRawItem> data, int version) {
        this.version = version;
        this.data = data;
    }

    /**
     * Linear scan that returns the first item named "appleMapUrl", so with duplicate names the
     * earliest one wins. Returns null when the list is null or holds no such item. The other find
     * methods follow the same pattern, each with its own key.
     */
    public final EmailDataRawItem findAppleMapUrl() {
        ArrayList<EmailDataRawItem> items = this.data;
        Object found = null;
        if (items == null) {
            return null;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EmailDataRawItem) next).getName(), "appleMapUrl")) {
                found = next;
                break;
            }
        }
        return (EmailDataRawItem) found;
    }

    public final EmailDataRawItem findPhoneNumber() {
        ArrayList<EmailDataRawItem> items = this.data;
        Object found = null;
        if (items == null) {
            return null;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EmailDataRawItem) next).getName(), "phoneNumber")) {
                found = next;
                break;
            }
        }
        return (EmailDataRawItem) found;
    }

    public final ArrayList<EmailDataRawItem> getData() {
        return this.data;
    }

    public final EmailDataRawItem findGoogleMapUrl() {
        ArrayList<EmailDataRawItem> items = this.data;
        Object found = null;
        if (items == null) {
            return null;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EmailDataRawItem) next).getName(), "googleMapUrl")) {
                found = next;
                break;
            }
        }
        return (EmailDataRawItem) found;
    }

    public final int describeContents() {
        return 0;
    }

    public final EmailDataRawItem findGps() {
        ArrayList<EmailDataRawItem> items = this.data;
        Object found = null;
        if (items == null) {
            return null;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EmailDataRawItem) next).getName(), "gps")) {
                found = next;
                break;
            }
        }
        return (EmailDataRawItem) found;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailDataRaw)) {
            return false;
        }
        EmailDataRaw emailDataRaw = (EmailDataRaw) obj;
        return this.version == emailDataRaw.version && Intrinsics.areEqual(this.data, emailDataRaw.data);
    }

    /**
     * Matching is exact and case-sensitive, because Intrinsics.areEqual relies on String.equals.
     */
    public final EmailDataRawItem findMapyCzUrl() {
        ArrayList<EmailDataRawItem> items = this.data;
        Object found = null;
        if (items == null) {
            return null;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EmailDataRawItem) next).getName(), "mapyCzUrl")) {
                found = next;
                break;
            }
        }
        return (EmailDataRawItem) found;
    }

    public final EmailDataRawItem findOpenStreetUrl() {
        ArrayList<EmailDataRawItem> items = this.data;
        Object found = null;
        if (items == null) {
            return null;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EmailDataRawItem) next).getName(), "openStreetUrl")) {
                found = next;
                break;
            }
        }
        return (EmailDataRawItem) found;
    }

    /**
     * Works in two passes. The first keeps items whose description is non-null and non-empty, and
     * the second maps each kept item to an EmailDescriptionDataItem of its name and description.
     * Returns null when the list itself is null, and an empty list when no item qualifies; for
     * items a:"x", b:"" and c with a null description, only a:"x" survives.
     */
    public final ArrayList<EmailDescriptionDataItem> getLinks() {
        ArrayList<EmailDataRawItem> items = this.data;
        ArrayList<EmailDescriptionDataItem> links = null;
        if (items != null) {
            Collection filtered = new ArrayList();
            Iterator it = items.iterator();
            while (true) {
                boolean z = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String description = ((EmailDataRawItem) next).getDescription();
                if (description == null || description.length() <= 0) {
                    z = false;
                }
                if (z) {
                    filtered.add(next);
                }
            }
            // collectionSizeOrDefault returns the size of a Collection, so the result is sized to
            // exactly the kept items.
            links = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator it2 = ((Iterable) filtered).iterator();
            while (it2.hasNext()) {
                EmailDataRawItem emailDataRawItem = (EmailDataRawItem) it2.next();
                String name = emailDataRawItem.getName();
                String description2 = emailDataRawItem.getDescription();
                if (description2 == null) {
                    description2 = "";
                }
                links.add(new EmailDescriptionDataItem(name, description2));
            }
        }
        return links;
    }

    /**
     * Gives 31 times the version plus the list's hash, or 0 for a null list; version 2 with no
     * list gives 62.
     */
    public final int hashCode() {
        int i = this.version * 31;
        ArrayList<EmailDataRawItem> items = this.data;
        return i + (items == null ? 0 : items.hashCode());
    }

    public final String toString() {
        return "EmailDataRaw(version=" + this.version + ", data=" + this.data + ")";
    }

    /**
     * Layout is the version, then a presence flag (0 for a null list, 1 otherwise), then, for a
     * present list, its size and each item in order. ParcelCreator kind 1 reads exactly this
     * sequence, so any change here must be mirrored there.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.version);
        ArrayList items = this.data;
        if (items == null) {
            // Stops after the flag, because kind 1 builds a null list when it reads 0 and reads no
            // size after it.
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(items.size());
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ((EmailDataRawItem) it.next()).writeToParcel(parcel, i);
        }
    }
}
