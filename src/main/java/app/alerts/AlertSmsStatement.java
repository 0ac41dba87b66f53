package app.alerts;

/**
 * Returns one of four fixed SQL strings chosen by statementId. Any id other than 0, 1 or 2 gives
 * the delete-by-smsId statement.
 */
public final class AlertSmsStatement extends C2.A_2 {
    public final int statementId;

    public AlertSmsStatement(k2.u_2 database, int i) {
        super(database);
        this.statementId = i;
    }

    @Override
    public final String e() {
        switch (this.statementId) {
            case 0:
                // This has no WHERE clause, so it removes every profile row.
                return "DELETE FROM AlertSmsProfileEntity";
            case 1:
                return "UPDATE AlertSmsEntity SET answer=? WHERE smsId = ?";
            case 2:
                return "UPDATE AlertSmsEntity SET latitude=?, longitude=? WHERE smsId = ?";
            default:
                return "DELETE FROM AlertSmsEntity WHERE smsId = ?";
        }
    }
}
