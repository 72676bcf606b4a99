package pl.jaltavik.data.model.product

import com.ixlera.sdk.Nz1

/**
 * Nullable two-level map of prices; the default comes from Nz1.d() when the field is absent.
 */
data class ResponseOmnibusDiscount(val value: Map<String, Map<String, OmnibusPriceWithCurrency>>? = Nz1.d())
