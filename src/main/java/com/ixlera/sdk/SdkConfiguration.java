/*
 * Combines SdkConfig with Cloneable as a single type and adds no methods of its own.
 */
package com.ixlera.sdk;

public interface SdkConfiguration extends SdkConfig, Cloneable {
}
