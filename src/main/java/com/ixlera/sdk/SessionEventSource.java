/*
 * Empty interface that types can implement to be marked as session event sources.
 */
package com.ixlera.sdk;

public interface SessionEventSource {

}
