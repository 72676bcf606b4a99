package app.serialization2

import app.serialization.checks.AddressIdMapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonMapSerializer : KSerializer<CartRepositoryFactory> {
    override val descriptor: SerialDescriptor = JsonMapDescriptor

    /**
     * Decoding reads a string-keyed map of CategoriesViewModel values and wraps it in a
     * CartRepositoryFactory.
     */
    override fun deserialize(decoder: Decoder): CartRepositoryFactory {
        // The decoder check runs before anything is read, so an unsupported decoder fails with
        // nothing consumed.
        AddressIdMapper.checkDecoder(decoder)
        app.serializers.useStringKeys(String.Companion)

        return CartRepositoryFactory(
            app.serializers.mapSerializer(CategoriesViewModel).deserialize(decoder),
        )
    }

    override fun serialize(encoder: Encoder, value: CartRepositoryFactory) {
        AddressIdMapper.checkEncoder(encoder)
        app.serializers.useStringKeys(String.Companion)

        // The factory itself is passed to the map serializer, so its shape on the wire is a plain
        // map.
        app.serializers.mapSerializer(CategoriesViewModel).serialize(encoder, value)
    }
}
