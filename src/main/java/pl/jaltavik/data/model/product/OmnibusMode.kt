/*
 * Pairs a country string with the Omnibus variant that applies to it.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.base.common.core.model.OmnibusVariant

data class OmnibusMode(
    val country: String,
    val variant: OmnibusVariant
)
