/*
 * Runs a DecoderWorker on its own thread named "ExoPlayer:SimpleDecoder", calling decodeNext until
 * it returns false; an interrupt ends the thread with an IllegalStateException.
 */
package app.media.decoder;

import cues.DecoderWorker;

public final class DecoderThread extends Thread {
    public final DecoderWorker decoder;

    public DecoderThread(DecoderWorker decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        DecoderWorker decoder = this.decoder;
        try {
            do {
            } while (decoder.decodeNext());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
