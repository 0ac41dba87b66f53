/*
 * Read-only suggestion record holding a PositionMapyCz position, a name, a location, a label and a
 * list of RegionalStructure entries, each read by Gson under its @SerializedName key. Every field
 * starts null and has no setter, so any of them is null whenever the JSON lacks its key. equals
 * and hashCode fold in all five fields in declaration order and delegate to the nested types' own
 * value equality.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SuggestionResultItem {

    @SerializedName("position")
    private final PositionMapyCz position = null;
    @SerializedName("name")
    private final String name = null;
    @SerializedName("location")
    private final String location = null;
    @SerializedName("label")
    private final String label = null;
    @SerializedName("regionalStructure")
    private final List<RegionalStructure> regionalStructure = null;

    public final PositionMapyCz getPosition() {
        return this.position;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<RegionalStructure> getRegionalStructure() {
        return this.regionalStructure;
    }

    @Override
    public String toString() {
        return "SuggestionResultItem(position=" + this.position + ", name=" + this.name + ", location=" + this.location + ", label=" + this.label + ", regionalStructure=" + this.regionalStructure + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionResultItem)) {
            return false;
        }
        SuggestionResultItem suggestionResultItem = (SuggestionResultItem) obj;
        // PositionMapyCz equality compares the coordinates. The final list check compares
        // RegionalStructure entries pairwise in order, so the same regions in a different order
        // make two items unequal.
        if (!Intrinsics.areEqual(this.position, suggestionResultItem.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, suggestionResultItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, suggestionResultItem.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, suggestionResultItem.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.regionalStructure, suggestionResultItem.regionalStructure);
    }

    @Override
    public int hashCode() {
        PositionMapyCz positionMapyCz = this.position;
        int i = 0;
        // Same chain with multiplier 31 as the other models, but null-safe at every step. An item
        // whose fields are all null hashes to 0, and one with only a position whose hash is 2
        // gives 2*31^4 = 1847042.
        int result = (positionMapyCz == null ? 0 : positionMapyCz.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String location = this.location;
        result = (result + (location == null ? 0 : location.hashCode())) * 31;
        String label = this.label;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        List<RegionalStructure> list = this.regionalStructure;
        if (list != null) {
            i = list.hashCode();
        }
        return result + i;
    }


}
