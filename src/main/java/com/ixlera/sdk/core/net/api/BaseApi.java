/*
 * Empty interface with no members, usable as a common marker type.
 */
package com.ixlera.sdk.core.net.api;

public interface BaseApi {
}
