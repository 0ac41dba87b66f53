/*
 * Pairs an alert unit with a flag that says whether it was newly inserted, and gives the pair
 * value equality over both fields.
 */
package app.email;

public final class AlertUnitIdResult {

    public final AlertUnit insertedUnit;
    public final boolean isNewAlertUnit;

    public AlertUnitIdResult(AlertUnit alertUnit, boolean isNew) {
        this.insertedUnit = alertUnit;
        this.isNewAlertUnit = isNew;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertUnitIdResult)) {
            return false;
        }
        AlertUnitIdResult alertUnitIdResult = (AlertUnitIdResult) obj;
        return this.insertedUnit.equals(alertUnitIdResult.insertedUnit) && this.isNewAlertUnit == alertUnitIdResult.isNewAlertUnit;
    }

    /**
     * Adds 1 for a new unit and 0 otherwise to 31 times the unit's hash, so a unit hashing to 5
     * gives 156 when new and 155 when not.
     */
    public final int hashCode() {
        int hashCode = this.insertedUnit.hashCode() * 31;
        boolean isNew = this.isNewAlertUnit;
        int i = 1;
        if (!isNew) {
            i = isNew ? 1 : 0;
        }
        return hashCode + i;
    }

    public final String toString() {
        return "AlertUnitIdResult(insertedUnit=" + this.insertedUnit + ", isNewAlertUnit=" + this.isNewAlertUnit + ")";
    }
}
