/*
 * Holds one alert entry together with flags for which channels reached it (email, SMS, phone
 * call). equals and hashCode cover all thirteen fields, and many of those fields are public and
 * mutable.
 */
package app.email;

import app.alerts.AlertImage;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.HashUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import java.util.Date;

/**
 * Alert record keyed by unitId and time. unitId, time, the three flags and image come from the
 * constructor, and the rest are public fields that start empty.
 */
public final class AlertItem {

    public final long unitId;
    public final Date time;
    /**
     * The three channel flags, title, text, location, answer, latitude and longitude can all be
     * changed after construction. Each one feeds equals and hashCode, so changing any of them
     * while the item is a hash key or set member strands it.
     */
    public boolean hasAlertEmail;
    public boolean hasAlertSms;
    public boolean hasAlertPhoneCall;
    public final Integer resourceItemId;
    public String title;
    public String text;
    public String location;
    public Integer answer;
    public Double latitude;
    public Double longitude;
    public final AlertImage image;

    // Every flag starts as given
    public AlertItem(long unitId, Date time, boolean hasAlertEmail, boolean hasAlertSms,
                     boolean hasAlertPhoneCall, AlertImage image) {
        // time is checked and a null throws; hashCode then relies on time being non-null.
        Intrinsics.checkNotNullParameter(time, "time");
        this.unitId = unitId;
        this.time = time;
        this.hasAlertEmail = hasAlertEmail;
        this.hasAlertSms = hasAlertSms;
        this.hasAlertPhoneCall = hasAlertPhoneCall;
        this.resourceItemId = null;
        // title starts as "" rather than null, while every other optional field starts as null.
        this.title = "";
        this.text = null;
        this.location = null;
        this.answer = null;
        this.latitude = null;
        this.longitude = null;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertItem)) {
            return false;
        }
        AlertItem alertItem = (AlertItem) other;
        // Field checks stop at the first difference; the cheap unitId comparison runs first.
        if (unitId != alertItem.unitId) {
            return false;
        }
        if (!Intrinsics.areEqual(time, alertItem.time)) {
            return false;
        }
        if (hasAlertEmail != alertItem.hasAlertEmail) {
            return false;
        }
        if (hasAlertSms != alertItem.hasAlertSms) {
            return false;
        }
        if (hasAlertPhoneCall != alertItem.hasAlertPhoneCall) {
            return false;
        }
        if (!Intrinsics.areEqual(resourceItemId, alertItem.resourceItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, alertItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, alertItem.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, alertItem.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(answer, alertItem.answer)) {
            return false;
        }
        if (!Intrinsics.areEqual(latitude, alertItem.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(longitude, alertItem.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, alertItem.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The long unitId is folded into an int by XORing its high 32 bits into its low 32. For
        // example, unitId 5 gives 5, which times 31 is 155, plus time's hash, then the total times
        // 31.
        int result = (this.time.hashCode() + (int) (this.unitId ^ (this.unitId >>> 32)) * 31) * 31;
        result = (result + (this.hasAlertEmail ? 1 : 0)) * 31;
        result = (result + (this.hasAlertSms ? 1 : 0)) * 31;
        result = (result + (this.hasAlertPhoneCall ? 1 : 0)) * 31;
        // title goes through HashUtils.combine; the nullable fields around it add 0 when null
        // before each multiply by 31.
        result = HashUtils.combine((result + (this.resourceItemId == null ? 0 : resourceItemId.hashCode())) * 31,
                31, this.title);
        result = (result + (this.text == null ? 0 : this.text.hashCode())) * 31;
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = (result + (this.answer == null ? 0 : answer.hashCode())) * 31;
        result = (result + (this.latitude == null ? 0 : this.latitude.hashCode())) * 31;
        result = (result + (this.longitude == null ? 0 : this.longitude.hashCode())) * 31;
        // The last field, image, is added without a final multiply by 31, matching the pattern in
        // the other classes here.
        return result + (this.image == null ? 0 : this.image.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AlertItem(unitId=");
        builder.append(unitId);
        builder.append(", time=");
        builder.append(time);
        builder.append(", hasAlertEmail=");
        builder.append(hasAlertEmail);
        builder.append(", hasAlertSms=");
        builder.append(hasAlertSms);
        builder.append(", hasAlertPhoneCall=");
        builder.append(hasAlertPhoneCall);
        builder.append(", resourceItemId=");
        builder.append(resourceItemId);
        builder.append(", title=");
        builder.append(title);
        builder.append(", text=");
        // The text, location and answer labels are added through the ToStringParts helper, so the
        // label order must stay in step with the appends before and after it.
        ToStringParts.C(builder, text, ", location=", location, ", answer=");
        return builder.append(answer).append(", latitude=").append(latitude).append(", longitude=")
                .append(longitude).append(", image=").append(image).append(")").toString();
    }
}
