package app.value.access;

import app.metadata2.Descriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Provides accessors for all values and nested objects inside a given object.
 */
public interface ValueAccessor {
    /**
     * Element reads pair a descriptor with an int position; every read takes the Descriptor (as each
     * element read of kotlinx-serialization's CompositeDecoder takes its SerialDescriptor).
     */
    ValueReader reader(Descriptor paramDescriptor, int paramInt);

    int readElementIndex(Descriptor paramDescriptor);

    boolean readBoolean(Descriptor paramDescriptor, int paramInt);

    SerializersModule readDescriptor();

    void reset(Descriptor paramDescriptor);

    int readInt(Descriptor paramDescriptor, int paramInt);

    long readLong(Descriptor paramDescriptor, int paramInt);

    short readShort(Descriptor paramDescriptor, int paramInt);

    double readDouble(Descriptor paramDescriptor, int paramInt);

    String readString(Descriptor paramDescriptor, int paramInt);

    byte readByte(Descriptor paramDescriptor, int paramInt);

    float readFloat(Descriptor paramDescriptor, int paramInt);

    char readChar(Descriptor paramDescriptor, int paramInt);

    /**
     * Both object reads take a Serializer and an extra Object alongside the position. This
     * variant's name allows a null result.
     */
    Object readObjectOrNull(Descriptor paramDescriptor, int paramInt, KSerializer paramSerializer, Object paramObject);

    Object readObject(Descriptor paramDescriptor, int paramInt, KSerializer paramSerializer, Object paramObject);
}
