/*
 * Builds kotlinx.serialization serializers from the library's internal classes, which the
 * suppressions make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.StringSerializer

// Map serializer with string keys and the given value serializer.
fun <T> mapSerializer(serializer: KSerializer<T>): KSerializer<Map<String, T>> =
    LinkedHashMapSerializer(StringSerializer, serializer)

/**
 * Returns the serializer unchanged when its descriptor is already nullable, so it is never wrapped
 * twice in NullableSerializer.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
    val descriptor = serializer.descriptor
    return if (descriptor.isNullable) serializer as KSerializer<T?> else NullableSerializer(serializer)
}

/**
 * Only references the internal StringSerializer object and returns Unit.
 */
fun String.Companion.useStringKeys() {
    StringSerializer
}
