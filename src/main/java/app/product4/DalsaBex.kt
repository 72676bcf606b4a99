/*
 * A settings event that carries one product size variant as its payload.
 */
package app.product4

import app.pricing.ProductSizeVariant

data class DalsaBex(val sizeVariant: ProductSizeVariant) : SettingsEvent()
