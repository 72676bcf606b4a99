/*
 * Returns WebViewMessageSerializer.INSTANCE, typed as a Serializer, from an instance method.
 */
package app.messaging;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {

    @NotNull
    public final Serializer serializer() {
        return WebViewMessageSerializer.INSTANCE;
    }
}
