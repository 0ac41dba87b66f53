/*
 * Supplies reusable SQL to Room's SharedSQLiteStatement, one statement per instance chosen by
 * statementId. These cover updates and deletes on profile, SMS, e-mail, phone-call and unit rows.
 */
package app.alerts;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlertSmsStatement extends SharedSQLiteStatement {
    /**
     * Set once at construction, so an instance always compiles the same SQL.
     */
    public final int statementId;

    public AlertSmsStatement(RoomDatabase database, int i) {
        super(database);
        this.statementId = i;
    }

    @Override
    public final String createQuery() {
        switch (this.statementId) {
            case 0:
                return "DELETE FROM AlertSmsProfileEntity";
            case 1:
                return "UPDATE AlertSmsEntity SET answer=? WHERE smsId = ?";
            case 2:
                return "UPDATE AlertSmsEntity SET latitude=?, longitude=? WHERE smsId = ?";
            case 4:
                return "DELETE FROM AlertSmsProfileEntity WHERE profileGroupId = ?";
            case 5:
                return "DELETE FROM AlertEmailEntity WHERE emailId = ?";
            case 6:
                return "DELETE FROM AlertPhoneCallEntity WHERE phoneCallId = ?";
            case 7:
                return "DELETE FROM AlertUnitEntity WHERE unitId = ?";
            case 8:
                return "UPDATE AlertUnitEntity SET emailId = ? WHERE unitId = ?";
            case 9:
                return "UPDATE AlertUnitEntity SET phoneCallId = ? WHERE unitId = ?";
            case 10:
                return "UPDATE AlertUnitEntity SET smsId = ? WHERE unitId = ?";
            // Every id not listed above, including 3, lands here and deletes one SMS by smsId.
            // AlertProfileDao's deleteSmsStatement is built with 3.
            default:
                return "DELETE FROM AlertSmsEntity WHERE smsId = ?";
        }
    }
}
