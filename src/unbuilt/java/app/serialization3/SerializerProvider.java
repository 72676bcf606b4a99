package app.serialization3;

import app.lazy2.LazyValue;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared lazily created serializer; the first call builds it.
 */
public final class SerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return (Serializer)((LazyValue)CityComponentType.serializerLazy).getValue();
    }
}
