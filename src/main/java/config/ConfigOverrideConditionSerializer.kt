/*
 * Writes and reads ConfigOverrideCondition as a structure of four optional list elements named
 * app, os, sdk and integration. The descriptor takes each element's shape from childSerializers,
 * which wraps the companion's list serializers as nullable. serialize and deserialize use those
 * same companion entries by index. Decoding fills locals in whatever order the input gives the
 * elements and records each index seen as a bit in stableMask. It then hands the mask to the
 * class's mask constructor, so element index i, companion entry i and mask bit 1 shl i must stay
 * aligned.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConfigOverrideConditionSerializer : GeneratedSerializer<ConfigOverrideCondition> {

    /**
     * These element names are the wire keys, which differ from the property names; all four are
     * optional, so the input may omit any of them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.ConfigOverrideCondition") {
                element("app", childSerializers()[0].descriptor, isOptional = true)
                element("os", childSerializers()[1].descriptor, isOptional = true)
                element("sdk", childSerializers()[2].descriptor, isOptional = true)
                element("integration", childSerializers()[3].descriptor, isOptional = true)
            }

    /**
     * Each companion entry is a list serializer; wrapping it as nullable marks the whole element
     * as nullable in the descriptor, so an explicit null value is accepted in input.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ConfigOverrideCondition.serializers
        return arrayOf(
            (serializers[0] as KSerializer<Any>).nullable,
            (serializers[1] as KSerializer<Any>).nullable,
            (serializers[2] as KSerializer<Any>).nullable,
            (serializers[3] as KSerializer<Any>).nullable,
        )
    }

    /**
     * The class has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ConfigOverrideCondition) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // An element is written when the format asks to encode defaults or the list is non-null;
        // otherwise a null list is left out, and with defaults encoding on it is written as an
        // explicit null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.appOverrides != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ConfigOverrideCondition.serializers[0] as KSerializer<Any>,
                    value.appOverrides,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.osOverrides != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    1,
                    ConfigOverrideCondition.serializers[1] as KSerializer<Any>,
                    value.osOverrides,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.sdkOverrides != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    2,
                    ConfigOverrideCondition.serializers[2] as KSerializer<Any>,
                    value.sdkOverrides,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.integrationOverrides != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    3,
                    ConfigOverrideCondition.serializers[3] as KSerializer<Any>,
                    value.integrationOverrides,
                )
        }
        compositeOutput.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ConfigOverrideCondition {
        var appOverrides: ArrayList<AppOverride>?
        var osOverrides: ArrayList<OsOverride>?
        var sdkOverrides: ArrayList<SdkOverride>?
        var integrationOverrides: ArrayList<String>?
        var stableMask: Int
        val compositeInput = decoder.beginStructure(descriptor)
        // All locals start as null and the mask as 0, so an element absent from the input leaves
        // its field null and its bit clear.
        appOverrides = null
        osOverrides = null
        sdkOverrides = null
        integrationOverrides = null
        stableMask = 0
        // Loops until decodeElementIndex reports -1, the end of the structure; elements may arrive
        // in any order.
        inputLoop1@ while (true) {
            val decodedIndex = compositeInput.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> {
                    break@inputLoop1
                }

                // The decoded value is cast back to the list type; the cast depends on
                // ListSerializer building an ArrayList.
                0 -> {
                    appOverrides = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ConfigOverrideCondition.serializers[0],
                            appOverrides,
                        ) as ArrayList<AppOverride>?
                    stableMask = stableMask or 1
                }

                // Each branch sets its own bit even when the decoded value is null, so the mask
                // records that the key was present.
                1 -> {
                    osOverrides = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ConfigOverrideCondition.serializers[1],
                            osOverrides,
                        ) as ArrayList<OsOverride>?
                    stableMask = stableMask or 2
                }

                2 -> {
                    sdkOverrides = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ConfigOverrideCondition.serializers[2],
                            sdkOverrides,
                        ) as ArrayList<SdkOverride>?
                    stableMask = stableMask or 4
                }

                3 -> {
                    integrationOverrides = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            3,
                            ConfigOverrideCondition.serializers[3],
                            integrationOverrides,
                        ) as ArrayList<String>?
                    stableMask = stableMask or 8
                }

                else -> {
                    // Any index other than 0 to 3, or -1, is rejected with an exception rather
                    // than skipped.
                    throw SerializationException("An unknown field for index $decodedIndex")
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // Example: input with only sdk and integration gives stableMask 4 or 8 = 12, so the
        // constructor keeps those two lists while app and os stay null.
        return ConfigOverrideCondition(
            stableMask,
            appOverrides,
            osOverrides,
            sdkOverrides,
            integrationOverrides,
        )
    }
}
