/*
 * Checked exception whose only job is to carry another throwable as its cause.
 */
package video.playback;

public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
