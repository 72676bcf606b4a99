/*
 * Gives callers the single ActionMessageSourceSerializer instance used for ActionMessageSource.
 */
package action;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ActionMessageSourceCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ActionMessageSourceSerializer.INSTANCE;
    }
}
