/*
 * serializer() unwraps the LazyValue in CityComponentType.serializerLazy and casts it to
 * KSerializer on each call.
 */
package app.serialization3;

import app.lazy2.LazyValue;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((LazyValue)CityComponentType.serializerLazy).getValue();
    }
}
