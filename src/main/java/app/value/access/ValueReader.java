/*
 * Declares the decoding side: reads of each primitive, char and string, entry into nested
 * structures keyed by a descriptor, a not-null mark test and a size query per descriptor.
 */
package app.value.access;

import app.metadata2.Descriptor;
import kotlinx.serialization.KSerializer;

/**
 * Provides access to the data to be decoded.
 */
public interface ValueReader {
    Object decodeKey(KSerializer paramSerializer);

    ValueReader startStructure(Descriptor paramDescriptor);

    boolean readBoolean();

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    float readFloat();

    double readDouble();

    char readChar();

    String readInline();

    ValueAccessor decode(Descriptor paramDescriptor);

    boolean decodeNotNullMark();

    int sizeOf(Descriptor paramDescriptor);
}
