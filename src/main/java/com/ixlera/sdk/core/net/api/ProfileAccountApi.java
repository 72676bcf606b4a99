/*
 * Empty interface that declares no API calls or other members.
 */
package com.ixlera.sdk.core.net.api;

public interface ProfileAccountApi {

}
