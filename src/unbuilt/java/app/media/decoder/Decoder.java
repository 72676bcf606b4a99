package app.media.decoder;

import input.InputBuffer;

/**
 * The dequeue methods return Object, so callers cast to the buffer type.
 */
public interface Decoder {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(InputBuffer inputBuffer);

    void release();
}
