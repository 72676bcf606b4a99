/*
 * Two track modes, PLAIN and FINE. Auto-tracking settings default to FINE.
 */
package com.ixlera.sdk.core.types.enums;

public enum TrackMode {

    PLAIN,
    FINE
}
