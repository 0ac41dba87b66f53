/*
 * Mutable set of three flags marking whether the email, phone-call or SMS part has changed;
 * equality, hashing and toString all read the flags in the order email, SMS, phone call rather
 * than in declaration order.
 */
package app.email;

import com.google.android.gms.internal.measurement.ToStringParts;

public final class UnitChanges {
    public boolean emailChange;
    public boolean phoneCallChange;
    public boolean smsChange;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitChanges)) {
            return false;
        }
        UnitChanges unitChanges = (UnitChanges) obj;
        if (this.emailChange != unitChanges.emailChange) {
            return false;
        }
        if (this.smsChange != unitChanges.smsChange) {
            return false;
        }
        if (this.phoneCallChange == unitChanges.phoneCallChange) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int emailHash;
        int smsHash = 1;
        if (this.emailChange) {
            emailHash = 1;
        } else {
            emailHash = 0;
        }
        int partial = emailHash * 31;
        if (!this.smsChange) {
            smsHash = 0;
        }
        // Each flag is 0 or 1 and is folded with 31, so email set, SMS clear and phone call set
        // give (1 * 31 + 0) * 31 + 1 = 962; because the fields are public and mutable, the hash
        // changes whenever a flag is written.
        return ((partial + smsHash) * 31) + (this.phoneCallChange ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean email = this.emailChange;
        boolean sms = this.smsChange;
        boolean phoneCall = this.phoneCallChange;
        StringBuilder sb = new StringBuilder("UnitChanges(emailChange=");
        sb.append(email);
        sb.append(", smsChange=");
        sb.append(sms);
        sb.append(", phoCallChange=");
        return ToStringParts.x(sb, phoneCall, ")");
    }
}
