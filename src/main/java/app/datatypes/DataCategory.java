/*
 * Enumerates four data categories; their declaration order fixes their ordinal values.
 */
package app.datatypes;

public enum DataCategory {
    USER_DATA,
    APP_DATA,
    CUSTOM_DATA,
    CUSTOM_EVENTS,
}
