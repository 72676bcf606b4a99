/*
 * Enum naming two capping kinds, LIFETIME and ON_TIME.
 */
package com.ixlera.sdk.injector.inapp.net.model.capping;

public enum CappingType {

    LIFETIME,

    ON_TIME;

}
