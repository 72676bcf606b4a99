/*
 * Holds sponsorship tracking URLs and a page URL, mapped by Moshi from snake_case JSON keys.
 */
package pl.jaltavik.data.model.product.sponsorship

import com.squareup.moshi.Json

/**
 * Every field is nullable, so absent keys parse as null rather than failing.
 */
data class ResponseSponsorshipDetails(
    @Json(name = "load_event_urls") val loadEventUrls: List<String>?,
    @Json(name = "view_event_urls") val viewEventUrls: List<String>?,
    @Json(name = "click_event_urls") val clickEventUrls: List<String>?,
    @Json(name = "page_url") val pageUrl: String?
)
