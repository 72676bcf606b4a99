/*
 * Moshi-mapped fields of one marketing action, all nullable, so the mapper checks each one before
 * building a banner.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class MarketingActionValues(
    @Json(name = "wlepka_kolor") val color: String? = null,
    @Json(name = "wlepka_tresc") val content: Map<String, String>? = null,
    @Json(name = "tresc_karta_produktu") val contentLong: Map<String, String>? = null,
    @Json(name = "kanal_dystrybucji") val distributionChannels: List<DistributionChannel>? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null
)
