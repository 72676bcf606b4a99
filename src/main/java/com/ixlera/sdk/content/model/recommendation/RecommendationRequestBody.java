/*
 * Request body for a recommendation call whose fields map to wire names through @SerializedName,
 * set through chained setters that return this. Only setters exist, so the values are read back
 * through serialisation; joiner rules are stored as their enum names, so they serialise as plain
 * strings.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecommendationRequestBody implements Serializable {

    @SerializedName("additionalElasticFilters")
    @Expose
    String additionalElasticFilters;
    @SerializedName("additionalFilters")
    @Expose
    String additionalFilters;
    @SerializedName("displayAttribute")
    @Expose
    ArrayList<String> displayAttributes;
    @SerializedName("elasticFiltersJoiner")
    @Expose
    String elasticFiltersJoiner;
    @SerializedName("filtersJoiner")
    @Expose
    String filtersJoiner;
    @SerializedName("includeContextItems")
    @Expose
    Boolean includeContextItems;
    /**
     * The Java name differs from the wire name "itemIdExcluded", which is the same key the query
     * payload classes use.
     */
    @SerializedName("itemIdExcluded")
    @Expose
    ArrayList<String> itemsExcluded;
    @SerializedName("itemsIds")
    @Expose
    ArrayList<String> itemsIds;
    @SerializedName("product:retailer_part_no")
    @Expose
    String productId;

    public RecommendationRequestBody setAdditionalElasticFilters(String additionalElasticFilters) {
        this.additionalElasticFilters = additionalElasticFilters;
        return this;
    }

    public RecommendationRequestBody setAdditionalFilters(String additionalFilters) {
        this.additionalFilters = additionalFilters;
        return this;
    }

    public RecommendationRequestBody setDisplayAttributes(ArrayList<String> args) {
        this.displayAttributes = args;
        return this;
    }

    public RecommendationRequestBody setElasticFiltersJoiner(FiltersJoinerRule filtersJoinerRule) {
        // name() gives the constant's exact text, such as "OR"; a null rule throws
        // NullPointerException.
        this.elasticFiltersJoiner = filtersJoinerRule.name();
        return this;
    }

    public RecommendationRequestBody setFiltersJoiner(FiltersJoinerRule filtersJoinerRule) {
        this.filtersJoiner = filtersJoinerRule.name();
        return this;
    }

    public RecommendationRequestBody setIncludeContextItems(Boolean includeContextItems) {
        this.includeContextItems = includeContextItems;
        return this;
    }

    public RecommendationRequestBody setItemsExcluded(ArrayList<String> strings) {
        this.itemsExcluded = strings;
        return this;
    }

    public RecommendationRequestBody setItemsIds(ArrayList<String> strings) {
        this.itemsIds = strings;
        return this;
    }

    public RecommendationRequestBody setProductId(String productId) {
        this.productId = productId;
        return this;
    }

}
