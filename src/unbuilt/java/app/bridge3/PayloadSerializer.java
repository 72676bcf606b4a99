package app.bridge3;

import org.jetbrains.annotations.NotNull;

import app.lazy2.LazyValue;

import serialization.Serializer;

/**
 * Returns the shared lazily created serializer; the first call builds it.
 */
public final class PayloadSerializer {
    @NotNull
    public final Serializer serializer() {
        return (Serializer)((LazyValue)CheckoutUseCaseFactory.serializerLazy).getValue();
    }
}
