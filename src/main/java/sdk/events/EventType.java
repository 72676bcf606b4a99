/*
 * Enum of two event kinds, each carrying a string value equal to its constant name, which toString
 * returns.
 */
package sdk.events;

public enum EventType {

    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    public final String value;

    EventType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
