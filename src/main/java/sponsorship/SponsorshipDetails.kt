package sponsorship

import ads.AdvertiserRequest
import java.io.Serializable

/**
 * A sponsored item's advertiser and the urls its view and click events are reported to.
 */
data class SponsorshipDetails(
    val advertiserId: AdvertiserRequest,
    val viewEventUrl: String,
    val clickEventUrl: String,
) : Serializable
