/*
 * An abstract JSON element base whose static Companion exposes the JsonElementSerializer instance.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

public abstract class JsonElement {
    @NotNull
    public static final JsonElementCompanionHolder Companion = new JsonElementCompanionHolder();
}
