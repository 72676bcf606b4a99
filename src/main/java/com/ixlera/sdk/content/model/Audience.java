package com.ixlera.sdk.content.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Audience filter contains filter`s id.
 */
public class Audience {
    /**
     * Defaults to null, not an empty list, so callers must null-check getIds when no ids were set.
     */
    @Expose
    @SerializedName("ids")
    private List<String> ids = null;
    /**
     * Only fields marked Expose are serialized when Gson is configured to require the annotation.
     */
    @Expose
    @SerializedName("query")
    private String query;

    /**
     * Returns the Audience filter id.
     *
     * @return id of Audience filter.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * Returns query object
     * @return query object.
     */
    public String getQuery() {
        return query;
    }

    /**
     * Sets the Audience filter id.
     *
     * @param ids single or multiple filter ids.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * Sets the query object
     * @param query query for impressions
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
