/*
 * Holds an event's title, description and date, three optional alert objects, four show flags, a
 * list of suggested location items and a list of SMS words. It is both a UiState and an Android
 * Parcelable, so the order of writes in writeToParcel is the format any reader of the parcel must
 * follow. getSelectedLocationItems derives the chosen suggestions from each item's mutable
 * selected flag, while equals, hashCode and toString cover all twelve fields.
 */
package app.presentation;

import app.email.AlertEmail;
import app.email.AlertPhoneCall;
import app.email.AlertSms;
import app.email.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MainViewState extends UiState implements Parcelable {
    public final String eventTitle;
    public final String eventDescription;
    public final Date eventDatetime;
    public final AlertEmail alertEmail;
    public final AlertPhoneCall alertPhoneCall;
    public final AlertSms alertSms;
    public final boolean showStopSound;
    public final boolean showReadText;
    public final boolean showEventHeader;
    public final boolean showTabs;
    /**
     * Raw list whose elements are cast to LocationItem when filtering and to Parcelable when
     * written.
     */
    public final List suggestedLocationItems;
    /**
     * Raw list of strings, written with writeStringList; the constructor rejects null for it.
     */
    public final List alertSmsWords;
    public static final Parcelable.Creator<MainViewState> CREATOR = new ParcelCreator(8);

    /**
     * Only title, description, datetime and alertSmsWords are null-checked; the three alerts may
     * be null, and suggestedLocationItems is stored unchecked.
     */
    public MainViewState(String eventTitle, String eventDescription, Date eventDatetime, AlertEmail alertEmail, AlertPhoneCall alertPhoneCall, AlertSms alertSms, boolean showStopSound, boolean showReadText, boolean showEventHeader, boolean showTabs, List suggestedLocationItems, List alertSmsWords) {
        super();
        Intrinsics.checkNotNullParameter(eventTitle, "eventTitle");
        Intrinsics.checkNotNullParameter(eventDescription, "eventDescription");
        Intrinsics.checkNotNullParameter(eventDatetime, "eventDatetime");
        Intrinsics.checkNotNullParameter(alertSmsWords, "alertSmsWords");
        this.eventTitle = eventTitle;
        this.eventDescription = eventDescription;
        this.eventDatetime = eventDatetime;
        this.alertEmail = alertEmail;
        this.alertPhoneCall = alertPhoneCall;
        this.alertSms = alertSms;
        this.showStopSound = showStopSound;
        this.showReadText = showReadText;
        this.showEventHeader = showEventHeader;
        this.showTabs = showTabs;
        this.suggestedLocationItems = suggestedLocationItems;
        this.alertSmsWords = alertSmsWords;
    }

    /** The suggested places picked (at most one: selecting one unselects the others). */
    public final List getSelectedLocationItems() {
        // A new list is built on every call, so it reflects selected flags changed after
        // construction; an empty suggestion list yields an empty result.
        java.util.ArrayList selected = new java.util.ArrayList();
        for (Object item : this.suggestedLocationItems) {
            // Each element must be a LocationItem, or this cast throws ClassCastException.
            if (((LocationItem) item).selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order is fixed: two strings, the date, three marked optional alerts, four flag ints, a
     * size-prefixed list of parcelables, then the string list.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.eventTitle);
        out.writeString(this.eventDescription);
        // Date is Serializable, so it goes through Java serialization rather than a Parcelable
        // write.
        out.writeSerializable(this.eventDatetime);
        // Each nullable value is preceded by a 0/1 presence marker
        if (this.alertEmail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.alertEmail.writeToParcel(out, flags);
        }

        if (this.alertPhoneCall == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.alertPhoneCall.writeToParcel(out, flags);
        }

        if (this.alertSms == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.alertSms.writeToParcel(out, flags);
        }

        // Each boolean becomes the int 1 or 0.
        out.writeInt(this.showStopSound ? 1 : 0);
        out.writeInt(this.showReadText ? 1 : 0);
        out.writeInt(this.showEventHeader ? 1 : 0);
        out.writeInt(this.showTabs ? 1 : 0);
        // The count comes before the items so a reader knows how many parcelables follow; an empty
        // list writes only 0.
        out.writeInt(this.suggestedLocationItems.size());
        Iterator iterator = this.suggestedLocationItems.iterator();

        while(iterator.hasNext()) {
            Parcelable item = (Parcelable)iterator.next();
            // writeParcelable also records each item's class name, so different LocationItem
            // subclasses can be told apart when read back.
            out.writeParcelable(item, flags);
        }

        out.writeStringList(this.alertSmsWords);
    }

    /**
     * Compares every field in declaration order and returns at the first mismatch; nullable alerts
     * go through null-safe areEqual, and the lists compare through their own equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MainViewState)) {
            return false;
        } else {
            MainViewState that = (MainViewState)other;
            if (!Intrinsics.areEqual(this.eventTitle, that.eventTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventDescription, that.eventDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventDatetime, that.eventDatetime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alertEmail, that.alertEmail)) {
                return false;

            } else if (!Intrinsics.areEqual(this.alertPhoneCall, that.alertPhoneCall)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alertSms, that.alertSms)) {
                return false;
            } else if (this.showStopSound != that.showStopSound) {
                return false;
            } else if (this.showReadText != that.showReadText) {
                return false;
            } else if (this.showEventHeader != that.showEventHeader) {
                return false;
            } else if (this.showTabs != that.showTabs) {
                return false;
            } else if (!Intrinsics.areEqual(this.suggestedLocationItems, that.suggestedLocationItems)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alertSmsWords, that.alertSmsWords)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Each step computes result times 31 plus the next field's hash, wrapping on int overflow; for
     * example a title hash of 1 and description hash of 2 give 1*31+2 = 33 before the date is
     * added.
     */
    public int hashCode() {
        int result = this.eventTitle.hashCode();
        result = (result * 31 + this.eventDescription.hashCode()) * 31 + this.eventDatetime.hashCode();
        AlertEmail email = this.alertEmail;
        // From here on the multiply by 31 for the following field is applied at the end of each
        // line, so the next line only adds.
        result = (result * 31 + (email == null ? 0 : email.hashCode())) * 31;
        AlertPhoneCall phoneCall = this.alertPhoneCall;
        result = (result + (phoneCall == null ? 0 : phoneCall.hashCode())) * 31;
        AlertSms sms = this.alertSms;

        // A null alert contributes 0, as with the two alerts above.
        result = (result + (sms == null ? 0 : sms.hashCode())) * 31;
        // Booleans contribute 1 for true and 0 for false.
        result = (result + (this.showStopSound ? 1 : 0)) * 31;
        result = (result + (this.showReadText ? 1 : 0)) * 31;
        result = (result + (this.showEventHeader ? 1 : 0)) * 31;
        result = (result + (this.showTabs ? 1 : 0)) * 31;
        result = (result + this.suggestedLocationItems.hashCode()) * 31;
        return result + this.alertSmsWords.hashCode();
    }

    public String toString() {
        // Alerts and list items appear through their own toString output.
        return "MainViewState(eventTitle=" + this.eventTitle + ", eventDescription=" + this.eventDescription + ", eventDatetime=" + this.eventDatetime + ", alertEmail=" + this.alertEmail + ", alertPhoneCall=" + this.alertPhoneCall + ", alertSms=" + this.alertSms + ", showStopSound=" + this.showStopSound + ", showReadText=" + this.showReadText + ", showEventHeader=" + this.showEventHeader + ", showTabs=" + this.showTabs + ", suggestedLocationItems=" + this.suggestedLocationItems + ", alertSmsWords=" + this.alertSmsWords + ")";
    }
}
