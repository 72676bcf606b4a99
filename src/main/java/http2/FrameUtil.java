/*
 * Computes how much of an HTTP/2 frame is payload once padding is removed, and fails with a
 * PROTOCOL_ERROR message when the padding exceeds what remains.
 */
package http2;

import java.io.IOException;

public abstract class FrameUtil {

    public static int unpaddedLength(int frameLength, int flags, int padding) throws IOException {
        int paddedFlag = flags & 8;

        // The PADDED flag (0x8) means one byte holds the pad length and is not payload. For
        // example, length 10 with pad 3 gives 9 − 3 = 6.
        if (paddedFlag != 0) {
            frameLength--;
        }

        if (padding > frameLength) {
            String message = "PROTOCOL_ERROR padding " + padding + " > remaining length " + frameLength;
            throw new IOException(message);
        }

        padding = frameLength - padding;
        return padding;
    }
}
