/*
 * Buffer for decoded output carrying a timestamp; subclasses define clearOutput.
 */
package app.media.decoder;

import androidx.media3.decoder.Buffer;

public abstract class OutputBuffer extends Buffer {
    public long timeUs;

    public abstract void clearOutput();
}
