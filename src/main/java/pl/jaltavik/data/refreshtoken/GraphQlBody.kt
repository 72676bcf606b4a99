/*
 * Carries an optional list of Apollo GraphQL errors, null by default.
 */
package pl.jaltavik.data.refreshtoken

import com.apollographql.apollo.api.Error

data class GraphQlBody(val errors: List<Error>? = null)
