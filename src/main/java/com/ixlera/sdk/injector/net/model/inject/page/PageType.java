/*
 * Lists the page layouts known to the SDK, each with the type string used by the API, plus UNKNOWN
 * for any other value.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import androidx.annotation.NonNull;

public enum PageType {
    COLOR_AS_BACKGROUND("color_as_background"),
    IMAGE_AS_BACKGROUND("image_as_background"),
    IMAGE_TEXT_ATOP("image_with_text_atop"),
    IMAGE_TEXT_BELOW("image_with_text_below"),
    UNKNOWN("unknown");

    private final String apiName;

    PageType(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Returns true only for a recognized type. "unknown" itself maps to UNKNOWN and so returns
     * false, as do null and unmatched strings.
     */
    public static boolean contains(String test) {
        return !getPageType(test).equals(UNKNOWN);
    }

    public String getApiName() {
        return apiName;
    }

    @NonNull
    public static PageType getPageType(String apiName) {
        for (PageType type : PageType.values()) {
            if (type.getApiName().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
