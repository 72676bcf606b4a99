/*
 * Builds, once at class load, a table that maps APISearchSortOrderType ordinals to case numbers 1
 * to 5, so a switch over that enum can index by number.
 */
package app.search.filter2;

import com.valvotra.api.model.APISearchSortOrderType;

import app.search3.SortOrderType;

public abstract class SortOrderSwitchMap {
    /**
     * Indexed by APISearchSortOrderType.ordinal(). Slots not assigned below stay 0, which matches
     * none of the case numbers 1 to 5.
     */
    public static final int[] $SwitchMap$sorting$SortOrder;

    static {
        // Built but not published; only the API sort order mapping is stored.
        int[] sortOrderMap = new int[SortOrderType.values().length];
        try {
            sortOrderMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SortOrderType sortOrder = SortOrderType.DEFAULT;
            sortOrderMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SortOrderType sortOrder = SortOrderType.DEFAULT;
            sortOrderMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SortOrderType sortOrder = SortOrderType.DEFAULT;
            sortOrderMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from the enum at run time, so every ordinal present then is a valid index.
        int[] apiSortOrderMap = new int[APISearchSortOrderType.values().length];
        try {
            // Each entry sits in its own try. If a constant is absent at run time,
            // NoSuchFieldError leaves that slot at 0 and the later entries are still filled. For
            // example, PRICE_ASC gets 3 and UNKNOWN_TYPE gets 5.
            apiSortOrderMap[APISearchSortOrderType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            apiSortOrderMap[APISearchSortOrderType.NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            apiSortOrderMap[APISearchSortOrderType.PRICE_ASC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            apiSortOrderMap[APISearchSortOrderType.PRICE_DESC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            apiSortOrderMap[APISearchSortOrderType.UNKNOWN_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sorting$SortOrder = apiSortOrderMap;
    }
}
