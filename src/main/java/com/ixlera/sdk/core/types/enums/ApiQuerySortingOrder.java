/*
 * Sorting directions for API queries, each paired with a short string code.
 */
package com.ixlera.sdk.core.types.enums;

public enum ApiQuerySortingOrder {

    ASCENDING("asc"),
    DESCENDING("desc");

    private final String order;

    ApiQuerySortingOrder(String order) {
        this.order = order;
    }

    /**
     * Linear, case-sensitive match on the code: "asc" gives ASCENDING, while "ASC" or null gives
     * null rather than a default.
     */
    public static ApiQuerySortingOrder getBySortingOrder(String sortingOrder) {

        for (ApiQuerySortingOrder value : ApiQuerySortingOrder.values()) {
            if (value.getOrder().equals(sortingOrder)) {
                return value;
            }
        }
        return null;
    }

    public String getOrder() {
        return order;
    }
}
