/*
 * Declares an empty public class with no members.
 */
package com.ixlera.sdk.injector.inapp;

public class InAppEventsManager {
}
