package pricing

import androidx.compose.ui.text.style.TextAlign
import app.pricing.PriceLabel
import com.valvotra.thesign.resources.Label

/**
 * A price as a view shows it: the product's price label, an optional caption and the alignment
 * of its text.
 */
data class PriceData(
    val priceLabel: PriceLabel,
    val label: Label? = null,
    val textAlignment: TextAlign = TextAlign.Start,
) {
    companion object {
        fun from(priceLabel: PriceLabel): PriceData = PriceData(priceLabel)
    }
}
