/*
 * Lists three event sources: an app install, a custom source and any other source.
 */
package app.datatypes;

public enum EventSource {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER,
}
