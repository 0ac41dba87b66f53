/*
 * Immutable value holding a country's display name, code and image resource id, which are
 * compared, hashed and printed together.
 */
package app.email;

import ui.layout.HashUtils;

public final class Country {

    public final String countryCode;
    public final int countryImageResource;
    /**
     * The name is private, yet it still takes part in equality, hashing and the printed form.
     */
    private final String countryName;

    public Country(int imageResource, String name, String code) {
        this.countryName = name;
        this.countryCode = code;
        this.countryImageResource = imageResource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        return this.countryName.equals(country.countryName) && this.countryCode.equals(country.countryCode) && this.countryImageResource == country.countryImageResource;
    }

    /**
     * Starts from 31 times the name's hash, folds in the code through HashUtils.combineHash, then
     * adds the image resource id, so every field that equals compares feeds the result.
     */
    public final int hashCode() {
        return HashUtils.combineHash(this.countryName.hashCode() * 31, 31, this.countryCode) + this.countryImageResource;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Country(countryName=");
        sb.append(this.countryName);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", countryImageResource=");
        return HashUtils.appendField(sb, this.countryImageResource, ")");
    }
}
