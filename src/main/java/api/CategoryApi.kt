package api

import pl.jaltavik.data.model.browse.ResponseCategories
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop's category tree, read for one country, sales channel (locale) and currency. */
interface CategoryApi {
    /** Up to [pageSize] categories; each names its parent's code, the root none. */
    @GET("{country}/categories")
    suspend fun getCategories(
        @Path("country") country: String,
        @Query("channel") channel: String,
        @Query("currency") currency: String,
        @Query("per_page") pageSize: Int,
    ): ResponseCategories
}
