/*
 * Enumerates the in-app layout kinds, each carrying its string form, and maps a string name back
 * to its constant.
 */
package com.ixlera.sdk.injector.inapp.ui;

public enum InAppTemplate {
    MODAL("MODAL"),
    FULLSCREEN("FULLSCREEN"),
    BOTTOM_BAR("BOTTOM_BAR"),
    TOP_BAR("TOP_BAR"),
    UNKNOWN("UNKNOWN");

    final private String type;

    InAppTemplate(String type) {
        this.type = type;
    }

    /**
     * Matching is exact and case-sensitive, so a null, unmatched or differently cased name such as
     * "modal" falls through the loop and yields UNKNOWN.
     */
    public static InAppTemplate getInAppTemplateByString(String templateName) {
        InAppTemplate template = UNKNOWN;
        for (InAppTemplate tmpl : InAppTemplate.values()) {
            if (tmpl.getType().equals(templateName)) {
                template = tmpl;
                break;
            }
        }
        return template;
    }

    private String getType() {
        return type;
    }
}
