/*
 * Describes a promotions API query with paging, inclusion flags, status and type filters and
 * ordered sort parameters, and builds one from JSON. fromJson parses the JSON into a generic map
 * with Gson. It copies each known key through its setter only when the value has the expected JSON
 * type, so an absent or mistyped key keeps the field default. Any exception while parsing yields
 * an all-default query instead of propagating.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.core.types.enums.ApiQuerySortingOrder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PromotionsApiQuery {

    /**
     * These defaults stand whenever fromJson finds no valid value: 100 per page, page 1, global
     * activation limits checked.
     */
    public int limit = 100;
    public int page = 1;
    public boolean includeMeta = false;
    public boolean checkGlobalActivationLimits = true;
    public boolean includeVouchers = false;

    /**
     * These stay null when the JSON key is absent or its list holds no strings.
     */
    public List<PromotionStatus> statuses;
    public List<PromotionType> types;
    /**
     * Keeps the sort keys in the iteration order of the parsed JSON object.
     */
    public LinkedHashMap<PromotionSortingKey, ApiQuerySortingOrder> sortParameters;

    /**
     * A null, empty or malformed string ends in the catch block, so the result is never null.
     */
    public static PromotionsApiQuery fromJson(String json) {
        try {
            Gson gson = new Gson();
            PromotionsApiQuery query = new PromotionsApiQuery();
            Type type = new TypeToken<Map<String, Object>>() {}.getType();
            Map<String, Object> parsedMap = gson.fromJson(json, type);

            // Gson reads JSON numbers into an Object map as Double, so intValue truncates: 20.9
            // becomes 20.
            if (parsedMap.containsKey("limit") && parsedMap.get("limit") instanceof Number) {
                query.setLimit(((Number) parsedMap.get("limit")).intValue());
            }
            if (parsedMap.containsKey("page") && parsedMap.get("page") instanceof Number) {
                query.setPage(((Number) parsedMap.get("page")).intValue());
            }
            if (parsedMap.containsKey("includeMeta") && parsedMap.get("includeMeta") instanceof Boolean) {
                query.setIncludeMeta((Boolean) parsedMap.get("includeMeta"));
            }
            if (parsedMap.containsKey("checkGlobalActivationLimits") && parsedMap.get("checkGlobalActivationLimits") instanceof Boolean) {
                query.setCheckGlobalActivationLimits((Boolean) parsedMap.get("checkGlobalActivationLimits"));
            }
            if (parsedMap.containsKey("includeVouchers") && parsedMap.get("includeVouchers") instanceof Boolean) {
                query.setIncludeVouchers((Boolean) parsedMap.get("includeVouchers"));
            }
            if (parsedMap.containsKey("statuses") && parsedMap.get("statuses") instanceof List<?>) {
                ArrayList<String> promotionStatusesStringList = new ArrayList<>();
                for (Object element : (List<?>) parsedMap.get("statuses")) {
                    if (element instanceof String) {
                        promotionStatusesStringList.add((String) element);
                    }
                }
                if (!promotionStatusesStringList.isEmpty()) {
                    ArrayList<PromotionStatus> promotionStatuses = new ArrayList<>();
                    for (String status : promotionStatusesStringList) {
                        PromotionStatus promotionStatus = PromotionStatus.getByPromotionStatus(status);
                        // A name that maps to UNKNOWN is kept only when it is literally "UNKNOWN",
                        // so other unresolved names are dropped.
                        if (promotionStatus != PromotionStatus.UNKNOWN || status.equals("UNKNOWN")) {
                            promotionStatuses.add(promotionStatus);
                        }
                    }
                    // This is set even when every name was dropped, which gives an empty list
                    // rather than null.
                    query.setStatuses(promotionStatuses);
                }
            }
            if (parsedMap.containsKey("types") && parsedMap.get("types") instanceof List<?>) {
                ArrayList<String> promotionTypesStringList = new ArrayList<>();
                for (Object element : (List<?>) parsedMap.get("types")) {
                    if (element instanceof String) {
                        promotionTypesStringList.add((String) element);
                    }
                }
                if (!promotionTypesStringList.isEmpty()) {
                    ArrayList<PromotionType> promotionTypes = new ArrayList<>();
                    for (String type2 : promotionTypesStringList) {
                        PromotionType promotionType = PromotionType.getByPromotionType(type2);
                        // Types follow the same keep-or-drop rule as statuses.
                        if (promotionType != PromotionType.UNKNOWN || type2.equals("UNKNOWN")) {
                            promotionTypes.add(promotionType);
                        }
                    }
                    query.setTypes(promotionTypes);
                }
            }
            if (parsedMap.containsKey("sortParameters") && parsedMap.get("sortParameters") instanceof Map<?, ?>) {
                Map<?, ?> sortParametersMap = (Map<?, ?>) parsedMap.get("sortParameters");
                if (!sortParametersMap.isEmpty()) {
                    LinkedHashMap<PromotionSortingKey, ApiQuerySortingOrder> finalSortParams = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> entry : sortParametersMap.entrySet()) {
                        // The casts assume string values. A numeric order value throws
                        // ClassCastException, and the catch then discards every field already
                        // parsed.
                        PromotionSortingKey promotionSortingKey = PromotionSortingKey.getByPromotionSortingKey((String) entry.getKey());
                        // Lowercasing makes the letter case of the order name irrelevant to the
                        // lookup.
                        ApiQuerySortingOrder sortingOrder = ApiQuerySortingOrder.getBySortingOrder(((String) entry.getValue()).toLowerCase());
                        if (promotionSortingKey != null && sortingOrder != null) {
                            finalSortParams.put(promotionSortingKey, sortingOrder);
                        }
                    }
                    // If no pair resolved to non-null key and order, sortParameters stays null.
                    if (!finalSortParams.isEmpty()) {
                        query.setSortParameters(finalSortParams);
                    }
                }
            }
            return query;
        } catch (Exception e) {
            e.printStackTrace();
            return new PromotionsApiQuery();
        }
    }

    /**
     * Leaves every field at its declared default, with both lists and the sort map null.
     */
    public PromotionsApiQuery() {}

    public void setLimit(int limit) { this.limit = limit; }
    public void setPage(int page) { this.page = page; }
    public void setIncludeMeta(boolean includeMeta) { this.includeMeta = includeMeta; }
    public void setCheckGlobalActivationLimits(boolean checkGlobalActivationLimits) { this.checkGlobalActivationLimits = checkGlobalActivationLimits; }
    public void setIncludeVouchers(boolean includeVouchers) { this.includeVouchers = includeVouchers; }
    public void setStatuses(List<PromotionStatus> statuses) { this.statuses = statuses; }
    public void setTypes(List<PromotionType> types) { this.types = types; }
    public void setSortParameters(LinkedHashMap<PromotionSortingKey, ApiQuerySortingOrder> sortParameters) { this.sortParameters = sortParameters; }

}
