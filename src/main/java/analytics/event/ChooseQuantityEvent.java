/*
 * Immutable analytics event that carries an old and a new quantity. equals, hashCode and toString
 * use exactly those two ints.
 */
package analytics.event;

import app.json2.AnalyticsEvent;

public final class ChooseQuantityEvent implements AnalyticsEvent {
    public final int newValue;
    public final int oldValue;

    /**
     * Takes the old value first, which is the reverse of the order in which the fields are
     * declared.
     */
    public ChooseQuantityEvent(int oldValue, int newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChooseQuantityEvent)) {
                return false;
            }
            ChooseQuantityEvent chooseQuantityEvent = (ChooseQuantityEvent) obj;
            if (this.oldValue != chooseQuantityEvent.oldValue || this.newValue != chooseQuantityEvent.newValue) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Because Integer.hashCode returns the value itself, the result is 31 * oldValue +
        // newValue. For example, old 1 and new 2 give 33.
        return Integer.hashCode(this.newValue) + Integer.hashCode(this.oldValue) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GenericChooseQuantityEvent(old_value=");
        sb.append(this.oldValue);
        sb.append(", new_value=");
        sb.append(this.newValue);
        sb.append(')');
        return sb.toString();
    }
}
