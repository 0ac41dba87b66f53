/*
 * Mutable pair, filled by Gson, of a profile unique name and its RegExpData, compared by value
 * through nested RegExpData equality.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegularExpressionUpdateItem {

    @SerializedName("profileUniqueName")
    private String profileUniqueName;
    @SerializedName("regularExpression")
    private RegExpData regularExpression;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegularExpressionUpdateItem)) {
            return false;
        }
        RegularExpressionUpdateItem regularExpressionUpdateItem = (RegularExpressionUpdateItem) obj;
        if (!Intrinsics.areEqual(this.profileUniqueName, regularExpressionUpdateItem.profileUniqueName)) {
            return false;
        }
        // Delegates to RegExpData.equals, so two items match only when the name, the pattern and
        // the ordered string list all agree.
        return Intrinsics.areEqual(this.regularExpression, regularExpressionUpdateItem.regularExpression);
    }

    @Override
    public int hashCode() {
        // Name hash times 31 plus the nested RegExpData hash, which itself folds in the hashes of
        // the pattern and the list.
        return (this.profileUniqueName.hashCode() * 31) + this.regularExpression.hashCode();
    }

    @Override
    public String toString() {
        return "RegularExpressionUpdateItem(profileUniqueName=" + this.profileUniqueName + ", regularExpression=" + this.regularExpression + ")";
    }

}
