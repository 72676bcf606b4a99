/*
 * Describes the conditions of a config override as four optional lists: app, OS and SDK override
 * entries, and integration name strings. ConfigOverrideConditionSerializer decodes each list with
 * the companion serializers. It then passes a presence mask to the secondary constructor, so a
 * list missing from the input stays null.
 */
package config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Example: input with only os and integration gives mask 2 or 8 = 10, so appOverrides and
 * sdkOverrides end up null.
 */
@Serializable(with = ConfigOverrideConditionSerializer::class)
data class ConfigOverrideCondition(
    val appOverrides: ArrayList<AppOverride>? = null,
    val osOverrides: ArrayList<OsOverride>? = null,
    val sdkOverrides: ArrayList<SdkOverride>? = null,
    val integrationOverrides: ArrayList<String>? = null
) {
    /** Builds an instance from decoded fields; a field whose bit in [presenceMask] is unset stays null. */
    constructor(
        presenceMask: Int,
        appOverrides: ArrayList<AppOverride>?,
        osOverrides: ArrayList<OsOverride>?,
        sdkOverrides: ArrayList<SdkOverride>?,
        integrationOverrides: ArrayList<String>?
    ) : this(
        if ((presenceMask and 1) == 0) null else appOverrides,
        if ((presenceMask and 2) == 0) null else osOverrides,
        if ((presenceMask and 4) == 0) null else sdkOverrides,
        if ((presenceMask and 8) == 0) null else integrationOverrides
    )

    /**
     * The serializer reads and writes the lists through these entries by index, so entry i must
     * match element i of its descriptor and bit 1 shl i of the mask.
     */
    companion object {
        /** List serializers for the four fields, in descriptor element order. */
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(AppOverrideSerializer.nullable),
            ListSerializer(OsOverrideSerializer.nullable),
            ListSerializer(SdkOverride.serializer().nullable),
            ListSerializer(String.serializer().nullable),
        )
    }
}
