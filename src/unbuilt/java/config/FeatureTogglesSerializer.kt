/*
 * Converts FeatureToggles to and from a structure of five optional, nullable elements. Four
 * elements are delegated to dedicated serializer objects, and blacklistUrls uses the list
 * serializer kept at index 2 of FeatureToggles.typeSerializers. deserialize gathers values in
 * whatever order the decoder reports them and builds a bit mask of present keys, which the
 * FeatureToggles constructor uses to null out absent fields. serialize writes each non-null field,
 * or every field when the format encodes defaults. The descriptor, childSerializers and both codec
 * methods share the index order 0 to 4.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object FeatureTogglesSerializer : GeneratedSerializer<FeatureToggles> {
    /**
     * Because every element is optional, an empty structure decodes to a FeatureToggles with all
     * five fields null: the loop sees -1 at once and seen stays 0.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.FeatureToggles") {
            val children = childSerializers()
            element("osm", children[0].descriptor, isOptional = true)
            element("analytics", children[1].descriptor, isOptional = true)
            element("blacklistUrls", children[2].descriptor, isOptional = true)
            // The input key for this element is authenticationBrowser, while the property it fills
            // is authenticationBrowserFeature.
            element("authenticationBrowser", children[3].descriptor, isOptional = true)
            element("canMakePayment", children[4].descriptor, isOptional = true)
        }

    /**
     * Only index 2 is read from typeSerializers, since the other slots hold null. The cast expects
     * that slot's serializer to produce an ArrayList of strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerializers = FeatureToggles.typeSerializers
        return arrayOf(
            FeatureStateSerializer.nullable,
            AnalyticsFeatureSerializer.nullable,
            (typeSerializers[2] as KSerializer<ArrayList<String>>).nullable,
            AuthenticationBrowserFeatureSerializer.nullable,
            CanMakePaymentFeatureSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): FeatureToggles {
        val reader = decoder.beginStructure(descriptor)
        val typeSerializers = FeatureToggles.typeSerializers
        var seen = 0
        var osm: FeatureState? = null
        var analytics: AnalyticsFeature? = null
        var blacklistUrls: ArrayList<String>? = null
        var authenticationBrowserFeature: AuthenticationBrowserFeature? = null
        var canMakePayment: CanMakePaymentFeature? = null
        var reading = true

        while (reading) {
            // The decoder returns -1 when the structure is exhausted. Indices outside 0 to 4
            // throw.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    osm =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            FeatureStateSerializer,
                            osm
                        )
                    // Bit 1 marks osm as read, even if the decoded value is null.
                    seen = seen or 1
                }

                1 -> {
                    analytics =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            AnalyticsFeatureSerializer,
                            analytics
                        )
                    seen = seen or 2
                }

                2 -> {
                    // blacklistUrls uses the same cast list serializer that childSerializers wraps
                    // for the descriptor, so decoding and the descriptor agree on the element
                    // type.
                    blacklistUrls =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            typeSerializers[2] as KSerializer<ArrayList<String>>,
                            blacklistUrls
                        )
                    seen = seen or 4
                }

                3 -> {
                    authenticationBrowserFeature =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            AuthenticationBrowserFeatureSerializer,
                            authenticationBrowserFeature
                        )
                    seen = seen or 8
                }

                4 -> {
                    canMakePayment =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            CanMakePaymentFeatureSerializer,
                            canMakePayment
                        )
                    // 16 is the fifth bit, so an input containing all five keys gives seen = 1 + 2
                    // + 4 + 8 + 16 = 31.
                    seen = seen or 16
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        // The mask decides which values survive. A key that appeared only with a null value still
        // sets its bit but yields null anyway.
        return FeatureToggles(seen, osm, analytics, blacklistUrls, authenticationBrowserFeature, canMakePayment)
    }

    override fun serialize(encoder: Encoder, value: FeatureToggles) {
        val writer = encoder.beginStructure(descriptor)
        val typeSerializers = FeatureToggles.typeSerializers
        // With defaults off, only non-null fields are written. An all-null FeatureToggles
        // therefore encodes as an empty structure and decodes back equal to itself.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || value.osm != null) {
            writer.encodeNullableSerializableElement(descriptor, 0, FeatureStateSerializer, value.osm)
        }

        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.analytics != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, AnalyticsFeatureSerializer, value.analytics)
        }

        // The same cast serializer as in deserialize writes the list, so encoded and decoded forms
        // of blacklistUrls match.
        if (writer.shouldEncodeElementDefault(descriptor, 2) || value.blacklistUrls != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                2,
                typeSerializers[2] as KSerializer<ArrayList<String>>,
                value.blacklistUrls
            )
        }

        if (writer.shouldEncodeElementDefault(descriptor, 3) || value.authenticationBrowserFeature != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                3,
                AuthenticationBrowserFeatureSerializer,
                value.authenticationBrowserFeature
            )
        }

        // The element at index 4 goes last, so the output keeps the descriptor's order 0 to 4 for
        // whichever elements are written.
        if (writer.shouldEncodeElementDefault(descriptor, 4) || value.canMakePayment != null) {
            writer.encodeNullableSerializableElement(descriptor, 4, CanMakePaymentFeatureSerializer, value.canMakePayment)
        }

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
