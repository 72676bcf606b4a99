package ads

import java.io.Serializable

/** Names the advertiser whose details or offer a screen opens. */
data class AdvertiserRequest(val value: String) : Serializable
