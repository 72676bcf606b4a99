package pl.jaltavik.base.common.core.model

import com.ixlera.sdk.ic0

/**
 * Dates use the ic0 type; the colors are kept as raw strings.
 */
data class HotDealBanner(
    val startDate: ic0,
    val endDate: ic0,
    val color: String,
    val label: String,
    val contentColor: String,
)
