/*
 * Declares element-level encoding by descriptor and position: writing an object through a
 * serializer, asking whether a default should be encoded, and a per-descriptor flushChanged step.
 */
package app.value.access;

import app.metadata2.Descriptor;
import kotlinx.serialization.KSerializer;

/**
 * Allows writing values and objects having descriptors.
 */
public interface ValueSink {
    void writeObject(Descriptor paramDescriptor, int paramInt, KSerializer paramSerializer, Object paramObject);

    void flushChanged(Descriptor paramDescriptor);

    boolean shouldEncodeElementDefault(Descriptor paramDescriptor, int paramInt);
}
