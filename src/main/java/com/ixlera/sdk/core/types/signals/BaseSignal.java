/*
 * Marker type shared by every signal singleton, so receivers accept any of them.
 */
package com.ixlera.sdk.core.types.signals;

public interface BaseSignal {

}
