package app.timing;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Adds a timestamp that can be changed after construction (media3's MetadataInputBuffer shape: its base
 * is media3's DecoderInputBuffer).
 */
public final class TimerState extends DecoderInputBuffer {
    public long timestamp;

    public TimerState(int value) {
        super(value);
    }
}
