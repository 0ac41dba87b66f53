/*
 * Final onboarding state naming the selected provider group, which may be null; equality uses a
 * null-tolerant comparison of that one field, and hashCode returns 0 for null, so the two stay
 * consistent.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingFinished extends OnBoardingState {
    public final AlertSmsProfileGroupEntity selectedProvider;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoardingFinished) || !Intrinsics.areEqual(this.selectedProvider, ((OnBoardingFinished) obj).selectedProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AlertSmsProfileGroupEntity alertSmsProfileGroupEntity = this.selectedProvider;
        if (alertSmsProfileGroupEntity == null) {
            return 0;
        }
        return alertSmsProfileGroupEntity.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null provider as the text null rather than throwing.
        return "OnBoardingFinished(selectedProvider=" + this.selectedProvider + ")";
    }

    public OnBoardingFinished(AlertSmsProfileGroupEntity alertSmsProfileGroupEntity) {
        this.selectedProvider = alertSmsProfileGroupEntity;
    }
}
