/*
 * Lists two kinds of app event: a mobile install event and custom app events.
 */
package app.link;

public enum AppEventType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS
}
