package app.email;

/**
 * The separators AlertEmail puts before each part when it builds the address and the read-aloud
 * summary of an e-mail alert (StringUtils.appendPart).
 */
public final class AddressTokens {
    public static final String STREET = ", ";
    public static final String HOUSE_NUMBER = " ";
    public static final String ORIENTATION_NUMBER = "/";
    public static final String PART = ", ";
    public static final String REGION = ", ";
    public static final String MORE_SPECIFICATIONS = ", ";
    public static final String ADDRESS_SPECIFICATION = ", ";
    public static final String ADDRESS_WHAT = ", ";
    public static final String ROAD_DISTANCE = ", ";
    public static final String WHAT_HAPPENED = "";
    public static final String DESCRIPTION = " . ";
    public static final String NOTE = " . ";

    private AddressTokens() {
    }
}
