/*
 * Reads the last recorded SDK version and the host application type from the
 * VersioningSharedPrefsStorage singleton, exposing them directly and as constants in
 * IxleraFrameworkInfo.
 */
package com.ixlera.sdk.core.utils;

import com.ixlera.sdk.core.persistence.VersioningSharedPrefsStorage;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class IxleraFrameworkInfoUtils {

    public static String getFrameworkVersion(){
        return resolveFrameworkVersion();
    }

    public static HostApplicationType getHostApplicationType(){
        return resolveHostApplicationType();
    }

    private static HostApplicationType resolveHostApplicationType(){
        // The stored raw host type is converted to the enum by HostApplicationType.getByHostType.
        return HostApplicationType.getByHostType(VersioningSharedPrefsStorage.getInstance().getHostApplicationType());
    }

    private static String resolveFrameworkVersion() {
        return VersioningSharedPrefsStorage.getInstance().getLastSdkVersion();
    }

    /**
     * Both values are captured once, when the interface is first initialized, so later writes to
     * storage are not seen through these fields.
     */
    public interface IxleraFrameworkInfo {
        String frameworkVersion = IxleraFrameworkInfoUtils.getFrameworkVersion();
        HostApplicationType hostApplicationType = IxleraFrameworkInfoUtils.getHostApplicationType();
    }
}
