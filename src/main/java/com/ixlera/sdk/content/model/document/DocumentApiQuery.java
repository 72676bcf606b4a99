/*
 * Builds a document feed request made of a feed slug plus a payload map whose keys are the wire
 * names the server expects. Each setter writes one payload key and returns this, so calls can be
 * chained. fromJson parses JSON with Gson, checks the type of each known key, and sends it through
 * those setters. fromMap picks out the slug and then turns the rest of the map back into JSON, so
 * that it passes through the same checks in fromJson.
 */
package com.ixlera.sdk.content.model.document;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.content.model.recommendation.FiltersJoinerRule;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DocumentApiQuery implements Serializable {

    /**
     * Gson writes and reads this field under the name "slug".
     */
    @SerializedName("slug")
    private String feedSlug;
    /**
     * Starts empty, and each setter adds to it or overwrites one of its keys; the setters never
     * clear it.
     */
    private HashMap<String, Object> payload = new HashMap<>();

    public DocumentApiQuery(String slug) {
        this.feedSlug = slug;
    }

    public static DocumentApiQuery fromJson(String slug, String json) {
        try {
            Gson gson = new Gson();
            DocumentApiQuery query = new DocumentApiQuery(slug);

            Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> jsonMap = gson.fromJson(json, mapType);

            // A number is turned into text in its Gson double form, so a productId of 123 becomes
            // "123.0".
            if (jsonMap.containsKey("productId")) {
                query.setProductId(String.valueOf(jsonMap.get("productId")));
            }
            // Only String elements are kept, so ["a", 3, "b"] yields ["a", "b"], because 3 arrives
            // as a Double; a value that is not a list is skipped completely.
            if (jsonMap.containsKey("itemsIds") && jsonMap.get("itemsIds") instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> itemsIds = (List<Object>) jsonMap.get("itemsIds");
                ArrayList<String> strIds = new ArrayList<>();
                for (Object item : itemsIds) {
                    if (item instanceof String) {
                        strIds.add((String) item);
                    }
                }
                query.setItemsIds(strIds);
            }
            // The JSON key is "itemsExcluded", but setItemsExcluded stores the list under
            // "itemIdExcluded".
            if (jsonMap.containsKey("itemsExcluded") && jsonMap.get("itemsExcluded") instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> itemsExcluded = (List<Object>) jsonMap.get("itemsExcluded");
                ArrayList<String> strExcluded = new ArrayList<>();
                for (Object item : itemsExcluded) {
                    if (item instanceof String) {
                        strExcluded.add((String) item);
                    }
                }
                query.setItemsExcluded(strExcluded);
            }
            if (jsonMap.containsKey("additionalFilters")) {
                query.setAdditionalFilters(String.valueOf(jsonMap.get("additionalFilters")));
            }
            if (jsonMap.containsKey("filtersJoiner")) {
                // valueOf needs an exact match such as "AND"; any other text throws
                // IllegalArgumentException, which the catch turns into a default query, dropping
                // everything set before this point.
                query.setFiltersJoiner(FiltersJoinerRule.valueOf(String.valueOf(jsonMap.get("filtersJoiner"))));
            }
            if (jsonMap.containsKey("additionalElasticFilters")) {
                query.setAdditionalElasticFilters(String.valueOf(jsonMap.get("additionalElasticFilters")));
            }
            if (jsonMap.containsKey("elasticFiltersJoiner")) {
                query.setElasticFiltersJoiner(FiltersJoinerRule.valueOf(String.valueOf(jsonMap.get("elasticFiltersJoiner"))));
            }
            if (jsonMap.containsKey("displayAttribute") && jsonMap.get("displayAttribute") instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> displayAttrs = (List<Object>) jsonMap.get("displayAttribute");
                ArrayList<String> strAttrs = new ArrayList<>();
                for (Object attr : displayAttrs) {
                    if (attr instanceof String) {
                        strAttrs.add((String) attr);
                    }
                }
                query.setDisplayAttributes(strAttrs);
            }
            // A quoted "true" is a String and not a Boolean, so it is skipped.
            if (jsonMap.containsKey("includeContextItems") && jsonMap.get("includeContextItems") instanceof Boolean) {
                query.setIncludeContextItems((Boolean) jsonMap.get("includeContextItems"));
            }

            // This runs last, and putAll overwrites keys, so a params entry such as "itemsIds"
            // replaces the filtered value set above.
            if (jsonMap.containsKey("params") && jsonMap.get("params") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> params = (Map<String, Object>) jsonMap.get("params");
                query.setParams(new HashMap<>(params));
            }

            return query;
        } catch (Exception e) {
            // Return default query on parse error
            e.printStackTrace();
            // The slug is kept, but every payload entry parsed before the failure is lost.
            return new DocumentApiQuery(slug);
        }
    }

    /**
     * Returns null when the map is null or has no non-empty "slug"; a "slug" key mapped to null
     * passes as the text "null".
     */
    public static DocumentApiQuery fromMap(HashMap<String, Object> queryMap) {
        if (queryMap == null) return null;

        String slug = null;
        if (queryMap.containsKey("slug")) {
            slug = String.valueOf(queryMap.get("slug"));
        }

        if (slug == null || slug.isEmpty()) {
            return null;
        }

        HashMap<String, Object> query = null;
        // A nested "query" map is used as given; without one, every key except "slug" is used.
        if (queryMap.containsKey("query") && queryMap.get("query") instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> nestedQuery = (Map<String, Object>) queryMap.get("query");
            query = new HashMap<>(nestedQuery);
        } else {
            HashMap<String, Object> tempQuery = new HashMap<>();
            for (Map.Entry<String, Object> entry : queryMap.entrySet()) {
                if (!"slug".equals(entry.getKey())) {
                    tempQuery.put(entry.getKey(), entry.getValue());
                }
            }
            if (!tempQuery.isEmpty()) {
                query = tempQuery;
            }
        }

        if (query != null && !query.isEmpty()) {
            // The round trip through JSON makes the map pass fromJson's type checks, and it
            // changes numbers: an Integer 5 under "productId" becomes "5.0". Keys that fromJson
            // does not recognise, other than those under "params", are dropped.
            return fromJson(slug, new Gson().toJson(query));
        } else {
            return new DocumentApiQuery(slug);
        }
    }

    public String getFeedSlug() {
        return feedSlug;
    }

    /**
     * Returns the live map and not a copy, so changes made by a caller are sent with the request.
     */
    public HashMap<String, Object> getPayload() {
        return payload;
    }

    public DocumentApiQuery setAdditionalElasticFilters(String additionalElasticFilters) {
        this.payload.put("additionalElasticFilters", additionalElasticFilters);
        return this;
    }

    public DocumentApiQuery setAdditionalFilters(String additionalFilters) {
        this.payload.put("additionalFilters", additionalFilters);
        return this;
    }

    public DocumentApiQuery setDisplayAttributes(ArrayList<String> attributes) {
        this.payload.put("displayAttribute", attributes);
        return this;
    }

    public DocumentApiQuery setElasticFiltersJoiner(FiltersJoinerRule filtersJoinerRule) {
        // The enum itself is stored; Gson writes an enum constant as its name.
        this.payload.put("elasticFiltersJoiner", filtersJoinerRule);
        return this;
    }

    public void setFeedSlug(String feedSlug) {
        this.feedSlug = feedSlug;
    }

    public DocumentApiQuery setFiltersJoiner(FiltersJoinerRule filtersJoinerRule) {
        this.payload.put("filtersJoiner", filtersJoinerRule);
        return this;
    }

    public DocumentApiQuery setIncludeContextItems(Boolean includeContextItems) {
        this.payload.put("includeContextItems", includeContextItems);
        return this;
    }

    public DocumentApiQuery setItemsExcluded(ArrayList<String> itemsExcluded) {
        // The payload key is "itemIdExcluded", which matches the serialised name in
        // RecommendationRequestBody.
        this.payload.put("itemIdExcluded", itemsExcluded);
        return this;
    }

    public DocumentApiQuery setItemsIds(ArrayList<String> itemsIds) {
        this.payload.put("itemsIds", itemsIds);
        return this;
    }

    /**
     * Merges the given entries into the payload and overwrites matching keys; a null argument
     * makes putAll throw NullPointerException.
     */
    public DocumentApiQuery setParams(HashMap<String, Object> payload) {
        this.payload.putAll(payload);
        return this;
    }

    public DocumentApiQuery setProductId(String productId) {
        // The payload key contains a colon and matches the @SerializedName on productId in
        // RecommendationRequestBody.
        this.payload.put("product:retailer_part_no", productId);
        return this;
    }
}
