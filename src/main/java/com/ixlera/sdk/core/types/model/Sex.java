/*
 * Maps sex labels to constants; an unmatched label falls back to NA, whose label differs from its
 * name.
 */
package com.ixlera.sdk.core.types.model;

public enum Sex {
    FEMALE("FEMALE"),
    MALE("MALE"),
    OTHER("OTHER"),
    NA("NOT_SPECIFIED"),
    ;

    private final String sex;

    public String getSex() {
        return sex;
    }

    /**
     * Matches labels, not constant names, so "NA" reaches NA only through the fallback.
     */
    public static Sex getSex(String sex) {
        for (Sex item : values()) {
            if (item.getSex().equals(sex)) {
                return item;
            }
        }
        return NA;
    }

    Sex(String sex) {
        this.sex = sex;
    }

}
