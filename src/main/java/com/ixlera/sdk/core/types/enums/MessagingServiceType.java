/*
 * Enumerates the two messaging service kinds, HMS and GMS.
 */
package com.ixlera.sdk.core.types.enums;

public enum MessagingServiceType {

    HMS,
    GMS

}
