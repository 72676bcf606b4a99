/*
 * Decodes an event-message metadata payload. decode wraps the buffer's backing array, from index 0
 * up to its limit, in a ParsableByteArray. parseEventMessage then reads two null-terminated
 * strings and two longs, and takes every byte after them as the message data. The result is a
 * Metadata holding that single entry.
 */
package app.media.metadata;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends SimpleMetadataDecoder {
    public static EventMessage parseEventMessage(ParsableByteArray reader) {
        String schemeIdUri = reader.readNullTerminatedString();
        // getClass() makes a null string fail here with NullPointerException, before the
        // EventMessage is built.
        schemeIdUri.getClass();
        String value = reader.readNullTerminatedString();
        value.getClass();
        // Java evaluates arguments left to right, so both longs are read before getPosition() is
        // taken, and the copied data starts just after them.
        return new EventMessage(schemeIdUri, value, reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit()));
    }

    @Override // androidx.media3.extractor.metadata.SimpleMetadataDecoder
    public final Metadata decode(MetadataInputBuffer timerState, ByteBuffer byteBuffer) {
        return new Metadata(new Metadata.Entry[]{parseEventMessage(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit()))});
    }
}
