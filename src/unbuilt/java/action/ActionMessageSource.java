/*
 * Serializable value that holds the SourceRole of an action message, with equality and hashing
 * based on that role. Deserialization goes through the bitmask constructor, while other code uses
 * the one-argument constructor. The Companion hands out the serializer.
 */
package action;

import org.jetbrains.annotations.NotNull;

import roles.SourceRole;

import serialhelpers.SerializationUtils;

import kotlinx.serialization.KSerializer;

public final class ActionMessageSource {
    @NotNull
    public static final ActionMessageSourceCompanion Companion = new ActionMessageSourceCompanion();
    /**
     * Holds the SourceRole serializer for the single role property.
     */
    public static final KSerializer[] serializers = {SourceRole.Companion.serializer()};
    public final SourceRole role;

    public ActionMessageSource(int i, SourceRole sourceRole) {
        // Bit 0 of i marks role as present in the input. For example, i = 0 reports the missing
        // field through SerializationUtils, and throw null stops construction if that call
        // returns.
        if (1 != (i & 1)) {
            SerializationUtils.throwMissingFieldException(i, 1, ActionMessageSourceSerializer.descriptor);
            throw null;
        }
        this.role = sourceRole;
    }

    public ActionMessageSource(SourceRole sourceRole) {
        this.role = sourceRole;
    }

    /**
     * Compares roles with ==, so two sources are equal only when they hold the same SourceRole
     * instance or both hold null.
     */
    public final boolean equals(Object other) {
        return this == other || ((other instanceof ActionMessageSource) && this.role == ((ActionMessageSource) other).role);
    }

    public final int hashCode() {
        SourceRole sourceRole = this.role;
        // A null role hashes to 0, which agrees with equals treating two null roles as equal.
        return sourceRole == null ? 0 : sourceRole.hashCode();
    }

    public final String toString() {
        return "ActionMessageSource(role=" + this.role + ")";
    }
}
