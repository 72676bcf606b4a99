package image.result;

/**
 * A singleton placeholder that ImageRequestBuilder.build stores as the request data when none was
 * set.
 */
public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
