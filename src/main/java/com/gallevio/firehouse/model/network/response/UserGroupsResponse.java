/*
 * Reply carrying a result code and a list of UserGroup records under the JSON key data.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserGroupsResponse extends BaseResponse {

    @SerializedName("data")
    private List<UserGroup> data;

    public final List<UserGroup> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserGroupsResponse)) {
            return false;
        }
        // Only data is compared and the inherited result code and description are ignored. Two
        // replies with different codes but equal group lists are therefore equal.
        return Intrinsics.areEqual(this.data, ((UserGroupsResponse) obj).data);
    }

    @Override
    public int hashCode() {
        List<UserGroup> list = this.data;
        // Null data hashes to 0, which matches equals treating two null lists as equal.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        return "UserGroupsResponse(data=" + this.data + ")";
    }

}
