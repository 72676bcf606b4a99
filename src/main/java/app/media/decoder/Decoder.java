package app.media.decoder;

/**
 * Declares buffer exchange with a decoder: dequeue, queue input, flush, release.
 */
public interface Decoder {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(DecoderInputBuffer inputBuffer);

    void release();
}
