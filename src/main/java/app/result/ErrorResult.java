/*
 * Wraps a Throwable as a failed Result. Two instances are equal when their errors are equal, and
 * the hash follows the error's hash, so equal results hash alike.
 */
package app.result;

public final class ErrorResult extends Result {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        // Unless obj is this same instance, a null error makes equals throw NullPointerException,
        // as hashCode does.
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                ErrorResult other = (ErrorResult) obj;
                if (this.error.equals(other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
