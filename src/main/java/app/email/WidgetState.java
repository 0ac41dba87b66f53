/*
 * Onboarding state recording only whether a widget was added; equals compares that flag and
 * hashCode maps it to 1 or 0, so the two possible values never share a hash.
 */
package app.email;

import com.google.android.gms.internal.measurement.ToStringParts;

public final class WidgetState extends OnBoardingState {
    public final boolean widgetAdded;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetState) || this.widgetAdded != ((WidgetState) obj).widgetAdded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.widgetAdded ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WidgetState(widgetAdded=");
        return ToStringParts.x(sb, this.widgetAdded, ")");
    }

    public WidgetState(boolean widgetAdded) {
        this.widgetAdded = widgetAdded;
    }
}
