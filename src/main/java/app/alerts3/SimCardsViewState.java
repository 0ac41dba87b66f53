/*
 * Wraps the list of SIM cards for the screen. equals and hashCode delegate to the list, so two
 * states are equal when they hold equal SimCardInfo entries in the same order.
 */
package app.alerts3;

import java.util.ArrayList;

public final class SimCardsViewState {
    public final ArrayList simCards;

    public SimCardsViewState(ArrayList simCards) {
        this.simCards = simCards;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimCardsViewState)) {
            return false;
        }
        // simCards must not be null, or this line throws a NullPointerException.
        if (!this.simCards.equals(((SimCardsViewState) other).simCards)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.simCards.hashCode();
    }

    public String toString() {
        return "SimCardsViewState(simCards=" + this.simCards + ')';
    }
}
