/*
 * Groups the settings for a Klarna placement, with defaults for placement key, region and
 * environment.
 */
package app.offer

import app.progress.KlarnaClientId
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion

/**
 * Only the client id, locale and purchaseAmount must be given, and purchaseAmount may be null.
 */
data class KlarnaConfigState(
    val klarnaClientId: KlarnaClientId,
    val locale: String,
    val purchaseAmount: Long?,
    val placementKey: String = "top-strip-promotion-auto-size",
    val region: KlarnaRegion = KlarnaRegion.EU,
    val environment: KlarnaEnvironment = KlarnaEnvironment.PRODUCTION
)
