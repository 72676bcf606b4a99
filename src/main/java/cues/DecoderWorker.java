package cues;

/**
 * The decoder that {@link app.media.decoder.DecoderThread} runs: each call decodes the next queued
 * input and returns false once the decoder is released (the shape of media3's SimpleDecoder, whose
 * decodeNext is private).
 */
public interface DecoderWorker {
    boolean decodeNext() throws InterruptedException;
}
