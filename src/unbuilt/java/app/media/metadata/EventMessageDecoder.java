package app.media.metadata;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import app.actions3.CheckoutSupport;
import app.media.parsing.ByteReader;
import app.timing.TimerState;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends CheckoutSupport {
    /**
     * Fields are read in stream order: scheme, value, duration, id. The rest up to limit becomes
     * the message data.
     */
    public static EventMessage parseEventMessage(ByteReader reader) {
        String schemeIdUri = reader.readString();
        // Throws NullPointerException if no string could be read.
        schemeIdUri.getClass();
        String value = reader.readString();
        value.getClass();
        return new EventMessage(schemeIdUri, value, reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.data, reader.position, reader.limit));
    }

    @Override // app.actions3.CheckoutSupport
    public final Metadata readMetadata(TimerState timerState, ByteBuffer byteBuffer) {
        // The buffer must expose a backing array, or array() throws. Each buffer yields exactly
        // one entry.
        return new Metadata(new Metadata.Entry[]{parseEventMessage(new ByteReader(byteBuffer.array(), byteBuffer.limit()))});
    }
}
