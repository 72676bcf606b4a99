/*
 * Declares the encoding side: one write per primitive, char, string and null, enum writes by
 * descriptor and position, serializer-driven object writes, and descriptor-based selection of a
 * nested ValueWriter or of a ValueSink for element writes.
 */
package app.value.access;

import app.metadata2.Descriptor;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.KSerializer;

/**
 * Provides access to the data being encoded.
 */
public interface ValueWriter {
    void writeInt(int arg);

    void writeLong(long arg);

    void writeByte(byte arg);

    void writeShort(short arg);

    void writeFloat(float arg);

    void writeDouble(double arg);

    void writeBoolean(boolean arg);

    void writeChar(char arg);

    void writeString(String arg);

    void writeNull();

    void writeEnum(Descriptor paramDescriptor, int paramInt);

    ValueSink decode(Descriptor paramDescriptor);

    void writeObject(KSerializer paramSerializer, Object paramObject);

    SerializersModule getDescriptor();

    ValueWriter selectSerializer(Descriptor paramDescriptor);
}
