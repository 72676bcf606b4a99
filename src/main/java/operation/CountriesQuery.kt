/*
 * Fetches the country list with no variables and parses each reply entry into a Country, keeping
 * the server's order.
 */
package operation

import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation
import graphql.list

/** The countries an address may be in, in the shop's order. */
class CountriesQuery : GraphqlOperation<CountriesQuery.Data>(
    "Countries",
    "query Countries { countries { id fullNameLocale countryCode } }",
    emptyMap(),
    { data ->
        @Suppress("UNCHECKED_CAST")
        Data(data.list("countries")?.mapNotNull { country ->
            (country as Map<String, Any?>?)?.let { Country(it["id"] as String?, it["fullNameLocale"] as String?, it["countryCode"] as String?) }
        })
    },
), Query<CountriesQuery.Data> {
    // Null when the reply has no countries list; null entries of the list are dropped by
    // mapNotNull rather than kept.
    data class Data(val countries: List<Country>?) : Query.Data
    data class Country(val id: String?, val fullNameLocale: String?, val countryCode: String?)
}
