/*
 * Pairs a regular-expression string with an ordered list of strings, defaulting to an empty string
 * and an empty list, and compares both by value.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class RegExpData {

    @SerializedName("regexp")
    private final String regexp;
    @SerializedName("informationOrder")
    private final ArrayList<String> informationOrder;

    public RegExpData() {
        this.regexp = "";
        this.informationOrder = new ArrayList<>();
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegExpData)) {
            return false;
        }
        RegExpData regExpData = (RegExpData) obj;
        if (!Intrinsics.areEqual(this.regexp, regExpData.regexp)) {
            return false;
        }
        // ArrayList equality goes element by element in order, so lists holding the same strings
        // in a different order make the objects unequal.
        return Intrinsics.areEqual(this.informationOrder, regExpData.informationOrder);
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1, because list hashing starts at 1 and folds in each element as
        // 31*h + elementHash.
        return (this.regexp.hashCode() * 31) + this.informationOrder.hashCode();
    }

    @Override
    public String toString() {
        return "RegExpData(regexp=" + this.regexp + ", informationOrder=" + this.informationOrder + ")";
    }
}
