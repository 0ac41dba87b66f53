/*
 * Immutable value holding the outcome of an SMS update: the SMS text, the matched profile (which
 * may be null), and whether the last SMS should be updated. equals and hashCode compare all three
 * fields, so equal values hash alike. toString lists all three fields.
 */
package app.alert2;

import app.email.AlertSmsProfileEntity;

import com.google.android.gms.internal.measurement.ToStringParts;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateResult {
    public final String smsText;
    public final boolean updateLastSms;
    public final AlertSmsProfileEntity smsProfile;

    public UpdateResult(String smsText, AlertSmsProfileEntity smsProfile, boolean updateLastSms) {
        // Only smsText is checked. A null profile is allowed, and equals and hashCode handle it.
        Intrinsics.checkNotNullParameter(smsText, "smsText");
        this.smsText = smsText;
        this.smsProfile = smsProfile;
        this.updateLastSms = updateLastSms;
    }

    /** The SMS text, read by SMSActionsService as response.sms. */
    public final String getSms() {
        return this.smsText;
    }

    /** The matched profile, read by SMSActionsService as response.profile. */
    public final AlertSmsProfileEntity getProfile() {
        return this.smsProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateResult)) {
            return false;
        }
        UpdateResult updateResult = (UpdateResult) obj;
        if (!Intrinsics.areEqual(this.smsText, updateResult.smsText) || !Intrinsics.areEqual(this.smsProfile, updateResult.smsProfile) || this.updateLastSms != updateResult.updateLastSms) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier combine in the order smsText, smsProfile, updateLastSms. Example: text
        // hash 5, null profile and true give (5*31 + 0)*31 + 1 = 4806.
        return (this.updateLastSms ? 1 : 0) + (((this.smsProfile == null ? 0 : this.smsProfile.hashCode()) + (this.smsText.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateResult(smsText=");
        sb.append(this.smsText);
        sb.append(", smsProfile=");
        sb.append(this.smsProfile);
        sb.append(", updateLastSms=");
        return ToStringParts.x(sb, this.updateLastSms, ")");
    }
}
