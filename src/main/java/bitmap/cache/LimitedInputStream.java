/*
 * Input stream that passes reads, skips and close through to a wrapped stream but gives its own
 * answer to available().
 */
package bitmap.cache;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available() count until the wrapped stream reaches its end.
public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * Starts at 0x40000000 and drops to 0 once any read returns -1. Reads and skips never subtract
     * from it.
     */
    public int remaining;

    public LimitedInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
        this.remaining = 0x40000000;
    }

    @Override
    public final int read(byte[] array, int offset, int length) throws IOException {
        int read = this.wrapped.read(array, offset, length);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] array) throws IOException {
        int read = this.wrapped.read(array);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read() throws IOException {
        int read = this.wrapped.read();
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping to the end does not zero remaining. Only a read that returns -1 does.
        return this.wrapped.skip(count);
    }

    @Override
    public final int available() {
        // Example: after 10 bytes of a 20-byte stream have been read, this still returns
        // 0x40000000, not 10.
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }
}
