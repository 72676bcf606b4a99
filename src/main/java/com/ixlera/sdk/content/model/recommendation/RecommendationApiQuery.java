/*
 * Builds a recommendation request as a single payload map, from JSON, from a map, or through
 * chained setters that each write one wire key and return this. fromJson copies every parsed key
 * into the payload without checking any of them, so it keeps keys that DocumentApiQuery.fromJson
 * would drop. fromMap takes either a nested "apiQuery" or the map without its slug keys, then
 * turns it into JSON and parses it again with fromJson. The slug is not part of this object, and
 * extractSlugFromMap reads it separately.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RecommendationApiQuery implements Serializable {

    private HashMap<String, Object> payload = new HashMap<>();

    // Helper method for extracting slug from map-based queries
    public static String extractSlugFromMap(HashMap<String, Object> queryMap) {
        if (queryMap == null) return null;

        // "slugName" is checked first, so it wins when both keys exist; a key present with a null
        // value returns the text "null".
        if (queryMap.containsKey("slugName")) {
            return String.valueOf(queryMap.get("slugName"));
        }
        if (queryMap.containsKey("slug")) {
            return String.valueOf(queryMap.get("slug"));
        }

        return null;
    }

    public static RecommendationApiQuery fromJson(String json) {
        try {
            Gson gson = new Gson();
            RecommendationApiQuery query = new RecommendationApiQuery();

            Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> jsonMap = gson.fromJson(json, mapType);

            // Load all params at once
            query.setParams(new HashMap<>(jsonMap));

            return query;
        } catch (JsonParseException e) {
            // Malformed JSON is raised to the caller instead of being swallowed, so callers of
            // fromJson and fromMap must expect IllegalArgumentException.
            throw new IllegalArgumentException("Malformed recommendation query JSON", e);
        } catch (Exception e) {
            // Return default query when there is nothing to parse
            e.printStackTrace();
            // Other failures, such as a NullPointerException from copying a null parsed map, are
            // printed and give an empty query.
            return new RecommendationApiQuery();
        }
    }

    // Factory method from Map
    public static RecommendationApiQuery fromMap(HashMap<String, Object> queryMap) {
        // Unlike the other fromMap methods, a null map gives an empty query and not null.
        if (queryMap == null) return new RecommendationApiQuery();

        // Check if there's a nested apiQuery
        HashMap<String, Object> query = null;
        if (queryMap.containsKey("apiQuery")) {
            Object apiQueryObj = queryMap.get("apiQuery");
            if (apiQueryObj instanceof String) {
                String apiQueryJson = (String) apiQueryObj;
                // A non-empty string is parsed right away, so malformed JSON here throws; an empty
                // string leaves query null and gives an empty query below.
                if (apiQueryJson != null && !apiQueryJson.isEmpty()) {
                    return fromJson(apiQueryJson);
                }
            } else if (apiQueryObj instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> mapQuery = (Map<String, Object>) apiQueryObj;
                query = new HashMap<>(mapQuery);
            }
        } else {
            // Use the whole map, excluding slugName/slug fields
            HashMap<String, Object> tempQuery = new HashMap<>();
            for (Map.Entry<String, Object> entry : queryMap.entrySet()) {
                if (!"slugName".equals(entry.getKey()) && !"slug".equals(entry.getKey())) {
                    tempQuery.put(entry.getKey(), entry.getValue());
                }
            }
            if (!tempQuery.isEmpty()) {
                query = tempQuery;
            }
        }

        if (query != null && !query.isEmpty()) {
            // The round trip changes value types: an Integer 10 comes back as the Double 10.0, and
            // an enum value comes back as its name.
            return fromJson(new Gson().toJson(query));
        } else {
            return new RecommendationApiQuery();
        }
    }

    /**
     * Returns the live map, so caller edits change what is sent.
     */
    public HashMap<String, Object> getPayload() {
        return payload;
    }

    public RecommendationApiQuery setAdditionalElasticFilters(String additionalElasticFilters) {
        this.payload.put("additionalElasticFilters", additionalElasticFilters);
        return this;
    }

    public RecommendationApiQuery setAdditionalFilters(String additionalFilters) {
        this.payload.put("additionalFilters", additionalFilters);
        return this;
    }

    public RecommendationApiQuery setDisplayAttributes(ArrayList<String> args) {
        this.payload.put("displayAttribute", args);
        return this;
    }

    public RecommendationApiQuery setElasticFiltersJoiner(FiltersJoinerRule filtersJoinerRule) {
        this.payload.put("elasticFiltersJoiner", filtersJoinerRule);
        return this;
    }

    public RecommendationApiQuery setFiltersJoiner(FiltersJoinerRule filtersJoinerRule) {
        this.payload.put("filtersJoiner", filtersJoinerRule);
        return this;
    }

    public RecommendationApiQuery setIncludeContextItems(Boolean includeContextItems) {
        this.payload.put("includeContextItems", includeContextItems);
        return this;
    }

    public RecommendationApiQuery setItemsExcluded(ArrayList<String> strings) {
        this.payload.put("itemIdExcluded", strings);
        return this;
    }

    public RecommendationApiQuery setItemsIds(ArrayList<String> strings) {
        this.payload.put("itemsIds", strings);
        return this;
    }

    /**
     * putAll overwrites matching keys, and a null argument throws NullPointerException.
     */
    public RecommendationApiQuery setParams(HashMap<String, Object> args) {
        this.payload.putAll(args);
        return this;
    }

    public RecommendationApiQuery setProductId(String productId) {
        this.payload.put("product:retailer_part_no", productId);
        return this;
    }

}
