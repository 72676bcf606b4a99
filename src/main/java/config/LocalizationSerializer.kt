/*
 * Writes and reads Localization as a five-element structure keyed default, locale, language,
 * region and value. The descriptor and the per-element calls in serialize and deserialize all use
 * the fixed indices 0 to 4. deserialize turns the set of indices seen into a bit mask for
 * Localization's mask constructor. serialize omits null fields unless the format encodes defaults;
 * deserialize accepts elements in any order and fails on any index outside that range.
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
import kotlinx.serialization.builtins.serializer

/** Serializer for [Localization]. */
@OptIn(InternalSerializationApi::class)
object LocalizationSerializer : GeneratedSerializer<Localization> {

    /**
     * The element count 5 must equal the element calls below. Element index i is also presence
     * bit 1 shl i in deserialize, so reordering elements breaks both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.Localization") {
                // The wire key default maps to the property defaultValue; the other four keys
                // match their property names.
                element("default", childSerializers()[0].descriptor, isOptional = true)
                element("locale", childSerializers()[1].descriptor, isOptional = true)
                element("language", childSerializers()[2].descriptor, isOptional = true)
                element("region", childSerializers()[3].descriptor, isOptional = true)
                element("value", childSerializers()[4].descriptor, isOptional = true)
            }

    /**
     * The order here sets each element's descriptor: index 0 is a nullable Boolean and indices 1
     * to 4 are nullable Strings, matching the serializers used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * Localization has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Fields are checked in index order; a null field is skipped unless shouldEncodeElementDefault
     * reports that the format writes defaults, in which case an explicit null is written.
     */
    override fun serialize(encoder: Encoder, value: Localization) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // encodeNullableSerializableElement handles a null value itself, so the non-null
        // Boolean.serializer() is enough here.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.defaultValue != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    0,
                    Boolean.serializer(),
                    value.defaultValue,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.locale != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    value.locale,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.language != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    value.language,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.region != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    value.region,
                )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.value != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    value.value,
                )
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Decodes into one local per field, then builds the result once the input structure has ended.
     */
    override fun deserialize(decoder: Decoder): Localization {
        // dflt holds the value read for the default key, which becomes defaultValue.
        var dflt: Boolean?
        var locale: String?
        var language: String?
        var region: String?
        var value: String?
        var stableMask: Int
        val compositeInput = decoder.beginStructure(descriptor)
        dflt = null
        locale = null
        language = null
        region = null
        value = null
        // Starting from null locals and mask 0 means an absent key leaves both its local and its
        // bit unset.
        stableMask = 0
        // decodeElementIndex returns the next element's index, or -1 when none remain, so the loop
        // runs once per element read.
        inputLoop1@ while (true) {
            val decodedIndex = compositeInput.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> {
                    break@inputLoop1
                }

                0 -> {
                    // The current local is passed as the previous value; on a key's first
                    // occurrence that is null.
                    dflt = compositeInput.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Boolean.serializer(),
                        dflt
                    )
                    // The bit is set even when the decoded value is null, recording that the key
                    // appeared.
                    stableMask = stableMask or 1
                }

                1 -> {
                    locale = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            locale,
                        )
                    stableMask = stableMask or 2
                }

                2 -> {
                    language = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            language,
                        )
                    stableMask = stableMask or 4
                }

                3 -> {
                    region = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            region,
                        )
                    stableMask = stableMask or 8
                }

                4 -> {
                    value = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            value,
                        )
                    // Bit 16 is 1 shl 4, the last of the five presence bits, so the mask with all
                    // keys present is 31.
                    stableMask = stableMask or 16
                }

                else -> {
                    // Any index outside 0 to 4 other than -1 stops decoding with an exception.
                    throw SerializationException("An unknown field for index $decodedIndex")
                }
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // result is built.
        compositeInput.endStructure(descriptor)
        // Example: input with only locale and value gives stableMask 2 or 16 = 18, so only those
        // two fields are kept.
        return Localization(
            stableMask, dflt, locale, language, region, value
        )
    }
}
