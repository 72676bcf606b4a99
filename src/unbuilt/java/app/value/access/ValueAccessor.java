package app.value.access;

import app.descriptors.ElementDescriptor;
import app.metadata2.Descriptor;
import app.style2.RequestBuilder;
import errors.fields.Serializer;

/**
 * Provides accessors for all values and nested objects inside a given object.
 */
public interface ValueAccessor {
    /**
     * Element reads pair a descriptor with an int position. The short, double, byte, float and
     * char reads take an ElementDescriptor; the other reads take a Descriptor.
     */
    ValueReader reader(ElementDescriptor paramDescriptor, int paramInt);

    int readElementIndex(Descriptor paramDescriptor);

    boolean readBoolean(Descriptor paramDescriptor, int paramInt);

    RequestBuilder readDescriptor();

    void reset(Descriptor paramDescriptor);

    int readInt(Descriptor paramDescriptor, int paramInt);

    long readLong(Descriptor paramDescriptor, int paramInt);

    short readShort(ElementDescriptor paramDescriptor, int paramInt);

    double readDouble(ElementDescriptor paramDescriptor, int paramInt);

    String readString(Descriptor paramDescriptor, int paramInt);

    byte readByte(ElementDescriptor paramDescriptor, int paramInt);

    float readFloat(ElementDescriptor paramDescriptor, int paramInt);

    char readChar(ElementDescriptor paramDescriptor, int paramInt);

    /**
     * Both object reads take a Serializer and an extra Object alongside the position. This
     * variant's name allows a null result.
     */
    Object readObjectOrNull(Descriptor paramDescriptor, int paramInt, Serializer paramSerializer, Object paramObject);

    Object readObject(Descriptor paramDescriptor, int paramInt, Serializer paramSerializer, Object paramObject);
}
