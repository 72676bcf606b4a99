/*
 * Transforms a resource by mode. Mode 0 hands back the input object itself. Any other mode unwraps
 * the resource down to its source ByteBuffer and wraps that buffer's bytes in a new AddressApi
 * resource. The bytes come either from the buffer's backing array or from a fresh copy of
 * positions 0 up to the limit.
 */
package app.transform;

import androidx.compose.runtime.h1_2;

import app.buffer.ByteData;
import app.buffer.ByteResource;
import app.buffers.BufferUtils;
import app.bytes.AddressApi;
import app.image.ImageRequest;
import app.resource.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferTransform implements ResourceTransform {
    /**
     * Shared mode-0 instance, so callers can reuse one pass-through object.
     */
    public static final ByteBufferTransform IDENTITY = new ByteBufferTransform(0);
    public final int mode;

    public ByteBufferTransform(int mode) {
        this.mode = mode;
    }

    // Mode 0 passes the resource through; any other mode turns the underlying buffer into bytes.
    @Override
    public Resource transform(Resource resource, ImageRequest imageRequest) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // Takes a read-only view so the source buffer's own position and limit stay
                // untouched. Because this view is read-only, isReadOnly() below is true, slice
                // stays null, and the copying branch runs.
                ByteBuffer byteBuffer = ((ByteResource) ((ByteData) resource.get()).state.decoder).source.buffer.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferUtils.bufferRef;

                h1_2 slice = null;
                if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                    byte[] array = byteBuffer.array();
                    int arrayOffset = byteBuffer.arrayOffset();
                    int limit = byteBuffer.limit();
                    slice = new h1_2(array, arrayOffset, limit);
                }

                // The backing array is used directly only when it covers the whole buffer.
                if (slice != null && slice.a == 0 && slice.b == ((byte[]) slice.c).length) {
                    byte[] array2 = byteBuffer.array();
                    // This wraps the backing array itself, so later writes to the source would
                    // show through; the other branch hands over a private copy.
                    return new AddressApi(array2);
                } else {
                    ByteBuffer byteBuffer2 = byteBuffer.asReadOnlyBuffer();
                    // The array is sized to the limit, so a buffer with limit 10 yields 10 bytes
                    // whatever its current position is.
                    byte[] bytes = new byte[byteBuffer2.limit()];
                    ((Buffer)byteBuffer2).position(0);
                    // Without resetting the position first, a view at position 4 with limit 10 has
                    // only 6 bytes remaining, and filling 10 bytes would throw
                    // BufferUnderflowException.
                    byteBuffer2.get(bytes);
                    return new AddressApi(bytes);
                }
        }
    }
}
