/*
 * Reads the last SDK version and the host application type from PreferencesStore, mapping the
 * stored host type string to its enum through getByHostType.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class HostInfo {

    public static String getLastSdkVersion() {
        return readLastSdkVersion();
    }

    public static HostApplicationType getHostApplicationType() {
        return readHostApplicationType();
    }

    private static HostApplicationType readHostApplicationType() {
        return HostApplicationType.getByHostType(PreferencesStore.getInstance().getHostApplicationType());
    }

    private static String readLastSdkVersion() {
        return PreferencesStore.getInstance().getLastSdkVersion();
    }

    public interface SdkConstants {

        /**
         * Interface fields are static and final, so both values are read once, when SdkConstants
         * is first initialized, and later changes to the stored preferences are not reflected in
         * them.
         */
        String lastSdkVersion = HostInfo.getLastSdkVersion();

        HostApplicationType hostApplicationType = HostInfo.getHostApplicationType();

    }

}
