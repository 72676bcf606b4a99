package app.media.decoder;

/**
 * Abstract checked decoder exception; subclasses supply a message and optionally a cause.
 */
public abstract class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
