package wr

import pl.jaltavik.data.model.manufacturer.ResponseSearchManufacturers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop's product search, read for one country, sales channel (locale) and currency. */
interface SearchApi {
    /** The search's [filter] alone: its options over all products, none of the products ([pageSize] 0). */
    @GET("{country}/products/search")
    suspend fun getManufacturers(
        @Path("country") country: String,
        @Query("per_page") pageSize: Int,
        @Query("channel") channel: String,
        @Query("currency") currency: String,
        @Query("filters") filter: String,
    ): ResponseSearchManufacturers
}
