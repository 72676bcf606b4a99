/*
 * IOException subtype whose constructors build the message from a status code, an out-of-space
 * array write, or a plain message or cause.
 */
package app.image;

import java.io.IOException;

public final class OutputException extends IOException {
    public OutputException(int statusCode, IOException cause, String message) {
        // A message "write failed" with status 3 becomes "write failed, status code: 3".
        super(message + ", status code: " + statusCode, cause);
    }

    public OutputException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public OutputException() {}

    public OutputException(String message) {
        super(message);
    }

    public OutputException(Throwable cause) {
        super(cause);
    }
}
