package pricing

import app.pricing.PriceLabel
import com.valvotra.thesign.resources.Label

/**
 * A price as a view shows it: the product's price label and an optional caption.
 */
data class PriceData(
    val priceLabel: PriceLabel,
    val label: Label? = null,
)
