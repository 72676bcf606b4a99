package image.result;

/**
 * An unchecked exception reporting that an image request's data is null.
 */
public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
