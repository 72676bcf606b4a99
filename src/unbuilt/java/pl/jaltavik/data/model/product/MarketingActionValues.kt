package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * Content maps are keyed by locale; the mapper keeps an action only when color, both locale texts
 * and both dates are non-empty.
 */
data class MarketingActionValues(
    @Ve1(name = "wlepka_kolor") val color: String? = null,
    @Ve1(name = "wlepka_tresc") val content: Map<String, String>? = null,
    @Ve1(name = "tresc_karta_produktu") val contentLong: Map<String, String>? = null,
    @Ve1(name = "kanal_dystrybucji") val distributionChannels: List<DistributionChannel>? = null,
    @Ve1(name = "start_date") val startDate: String? = null,
    @Ve1(name = "end_date") val endDate: String? = null
)
