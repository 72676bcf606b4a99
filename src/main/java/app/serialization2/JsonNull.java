/*
 * The shared null literal: INSTANCE is the shared object, literalValue() returns the text null,
 * which toString() inherits, and serializer() gives JsonNullSerializer.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonNullSerializer;

public final class JsonNull extends JsonLiteral {
    @NotNull
    public static final JsonNull INSTANCE = new JsonNull();

    @NotNull
    public final KSerializer serializer() {
        return JsonNullSerializer.INSTANCE;
    }

    @Override
    public final String literalValue() {
        return "null";
    }
}
