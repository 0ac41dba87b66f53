/*
 * Nullable name and type strings read by Gson. No constructor sets them, so both stay null unless
 * deserialization supplies them.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegionalStructure {

    @SerializedName("name")
    private final String name = null;
    @SerializedName("type")
    private final String type = null;

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "RegionalStructure(name=" + this.name + ", type=" + this.type + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalStructure)) {
            return false;
        }
        RegionalStructure regionalStructure = (RegionalStructure) obj;
        // The comparison is null-safe: two instances whose name is null in both match on that
        // field.
        if (!Intrinsics.areEqual(this.name, regionalStructure.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, regionalStructure.type);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        // Each null field contributes 0. A name hashing to 7 with a null type gives 7*31 = 217,
        // and an instance with both fields null gives 0.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String type = this.type;
        if (type != null) {
            i = type.hashCode();
        }
        return result + i;
    }
}
