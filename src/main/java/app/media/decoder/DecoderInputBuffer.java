/*
 * Holds one unit of decoder input: the bytes in data, optional supplementalData, a timestamp, the
 * format and crypto details. Callers grow data with ensureCapacity before writing, call
 * prepareForRead to flip the buffers for reading, and call clearBuffers to reuse the object.
 */
package app.media.decoder;

import java.nio.ByteBuffer;

import androidx.media3.common.Format;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.decoder.Buffer;
import androidx.media3.decoder.CryptoInfo;

public class DecoderInputBuffer extends Buffer {
    public Format format;
    /**
     * 1 gives heap buffers, 2 gives direct buffers, and any other value makes every allocation or
     * growth throw.
     */
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public boolean decodeOnly;
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    public long timeUs;
    public ByteBuffer supplementalData;

    static {
        // Runs once, when the class first loads, so the module is registered before any buffer is
        // used.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * Resets flags, position and limit, and decodeOnly; timeUs, format and cryptoInfo keep their
     * old values.
     */
    public void clearBuffers() {
        setFlags(0);
        ByteBuffer dataBuffer = this.data;
        if (dataBuffer != null) {
            dataBuffer.clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            supplementalBuffer.clear();
        }
        this.decodeOnly = false;
    }

    public final ByteBuffer createBuffer(int size) {
        int mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        ByteBuffer dataBuffer = this.data;
        // The exception reports the current capacity (0 when data is null) and the size that was
        // requested.
        throw new androidx.media3.decoder.DecoderInputBuffer.InsufficientCapacityException(dataBuffer == null ? 0 : dataBuffer.capacity(), size);
    }

    /**
     * Growth must keep the bytes already written. For example, with capacity 100 and position 80,
     * a length of 50 needs 130, so a 130-byte buffer is made and the 80 bytes are copied into it,
     * which leaves room for 50 more. If the buffer already fits, or data is null, nothing is
     * copied.
     */
    public final void ensureCapacity(int length) {
        ByteBuffer dataBuffer = this.data;
        if (dataBuffer == null) {
            this.data = createBuffer(length);
            return;
        }
        int capacity = dataBuffer.capacity();
        int position = dataBuffer.position();
        int required = length + position;
        if (capacity >= required) {
            this.data = dataBuffer;
            return;
        }
        ByteBuffer newBuffer = createBuffer(required);
        // The byte order is copied so that multi-byte reads match the old buffer.
        newBuffer.order(dataBuffer.order());
        if (position > 0) {
            dataBuffer.flip();
            newBuffer.put(dataBuffer);
        }
        this.data = newBuffer;
    }

    /**
     * Sets each buffer's limit to its position and its position to 0. A second call without
     * writing in between leaves the limit at 0.
     */
    public final void prepareForRead() {
        ByteBuffer dataBuffer = this.data;
        if (dataBuffer != null) {
            dataBuffer.flip();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            supplementalBuffer.flip();
        }
    }
}
