/*
 * Gives the operations here Apollo's Operation plumbing from a name, document text, variables and
 * a reader. Variables are written on request, and the reply's data is parsed into plain maps for
 * the reader. The helpers below pull nested objects, lists and the favourites fragment out of
 * those maps.
 */
package graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import favorites.FavoritesErrorInfo
import okio.ByteString.Companion.encodeUtf8

/**
 * What the operations share: the document and the variables sent (an absent one is left out),
 * and the reply's data read as JSON maps by [read].
 */
abstract class GraphqlOperation<D : Operation.Data>(
    private val operationName: String,
    private val document: String,
    private val variables: Map<String, Optional<Any?>>,
    private val read: (Map<String, Any?>) -> D,
) : Operation<D> {
    /**
     * The id is the SHA-256 hex of the document text.
     */
    override fun id(): String = document.encodeUtf8().sha256().hex()
    override fun document(): String = document
    override fun name(): String = operationName

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Only Optional.Present values are written. An Absent variable is left out of the request,
        // and Present(null) is sent as null.
        variables.forEach { (name, value) ->
            if (value is Optional.Present) writer.name(name).writeAny(value.value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<D> = object : Adapter<D> {
        // The whole data object is read as untyped JSON first, and the cast assumes it is a JSON
        // object.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D =
            read(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) =
            throw UnsupportedOperationException("$operationName data is only read")
    }

    /**
     * The root type name follows from whether the subclass also implements Mutation.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder(if (this is Mutation<*>) "Mutation" else "Query").build()).build()
}

/**
 * A missing key or JSON null gives null, and a value of another type fails the cast with
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.obj(name: String): Map<String, Any?>? = get(name) as Map<String, Any?>?

internal fun Map<String, Any?>.list(name: String): List<Any?>? = get(name) as List<Any?>?

/** The favourites mutations' payload: `...FavoritesFragment` spreads its fields into the object. */
internal fun Map<String, Any?>.favoritesFragment() =
    FavoritesErrorInfo(get("hasError") as Boolean?, list("messages")?.map { it as String? })

internal const val FAVORITES_FRAGMENT = "fragment FavoritesFragment on FavoritesOutput { hasError messages }"
