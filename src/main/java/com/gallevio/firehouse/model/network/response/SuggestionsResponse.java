/*
 * Wrapper for an items array of suggestion results; items stays null if the JSON has no items key.
 */
package com.gallevio.firehouse.model.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SuggestionsResponse {

    @SerializedName("items")
    private List<SuggestionResultItem> items;

    public final List<SuggestionResultItem> getItems() {
        return this.items;
    }


}
