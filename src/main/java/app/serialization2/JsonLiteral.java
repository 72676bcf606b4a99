/*
 * An abstract element rendered as text: subclasses supply literalValue(), toString() returns it
 * unchanged, and Companion yields JsonPrimitiveSerializer.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

public abstract class JsonLiteral extends JsonElement {
    @NotNull
    public static final JsonElementCompanion Companion = new JsonElementCompanion();

    public abstract String literalValue();

    @Override
    public String toString() {
        return literalValue();
    }
}
