/*
 * Companion accessor whose serializer() unwraps the LazyValue in
 * CheckoutUseCaseFactory.serializerLazy and casts it to KSerializer.
 */
package app.bridge3;

import org.jetbrains.annotations.NotNull;

import app.lazy2.LazyValue;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializer {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((LazyValue)CheckoutUseCaseFactory.serializerLazy).getValue();
    }
}
