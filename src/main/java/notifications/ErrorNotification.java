/*
 * Wraps a Throwable as a stream value so that NotificationLite.accept can recognise it and call
 * onError.
 */
package notifications;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    /**
     * Two instances are equal when both are ErrorNotification and their errors are equal; two null
     * errors also count as equal.
     */
    public final boolean equals(Object other) {
        if (other instanceof ErrorNotification) {
            return Objects.equals(this.error, ((ErrorNotification) other).error);
        }
        return false;
    }

    /**
     * Hashes by the wrapped error, which must be non-null for this call.
     */
    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
