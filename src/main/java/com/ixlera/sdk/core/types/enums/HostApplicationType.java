/*
 * Kinds of host application, each paired with a string code, plus a lookup by that code.
 */
package com.ixlera.sdk.core.types.enums;

public enum HostApplicationType {

    UNKNOWN("unknown_host"),
    NATIVE("native_android_host"),
    REACT_NATIVE("react_native_host"),
    FLUTTER("flutter_host"),
    XAMARIN("xamarin_host"),
    OTHER("other_host");

    private final String hostType;

    HostApplicationType(String hostType) {
        this.hostType = hostType;
    }

    /**
     * Case-sensitive linear scan. An unmatched or null code falls back to UNKNOWN, for example
     * "ios_host" gives UNKNOWN, unlike ApiQuerySortingOrder, which returns null.
     */
    public static HostApplicationType getByHostType(String hostType) {

        for (HostApplicationType value : HostApplicationType.values()) {
            if (value.getHostType().equals(hostType)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public String getHostType() {
        return hostType;
    }
}
