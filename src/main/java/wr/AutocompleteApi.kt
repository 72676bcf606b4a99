package wr

import pl.jaltavik.data.model.autocomplete.ResponseAutocomplete
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The search box's suggestions: products, categories and manufacturers matching a query. */
internal interface AutocompleteApi {
    @GET("{country}/products/autocomplete")
    suspend fun getAutocomplete(
        @Path("country") country: String,
        @Query("channel") channel: String,
        @Query("currency") currency: String,
        @Query("query") query: String,
    ): ResponseAutocomplete
}
