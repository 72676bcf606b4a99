package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

/**
 * The event attribute that an in-app trigger expression tests; carried, not read by the SDK.
 */
public class Attribute {
}
