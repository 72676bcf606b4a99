package app.media.decoder;

import buffers.BaseBuffer;

/**
 * Abstract, so each subclass defines what clearOutput resets.
 */
public abstract class OutputBuffer extends BaseBuffer {
    public long timeUs;

    public abstract void clearOutput();
}
