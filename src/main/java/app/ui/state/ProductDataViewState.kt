/*
 * View-level product card data that resolve() turns, inside a composition, into a ProductDataState
 * whose photo has been resolved from its image source.
 */
package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.valvotra.thesign.resources.Label
import pricing.PriceData
import product.card.ProductDataState

data class ProductDataViewState(
    val title: Label,
    val description: Label,
    val priceData: PriceData?,
    val photo: ImageSource,
    val color: Label?,
    val size: Label?,
    private val quantity: Int? = null,
    private val chooseSizePlaceholder: Label? = null
) {
    @Composable
    fun resolve(): ProductDataState {
        // Needs the active composer, which is why resolve is @Composable and can only run during
        // composition.
        val image = photo.resolveImage(currentComposer)
        return ProductDataState(
            title = title,
            description = description,
            priceData = priceData,
            photo = image,
            color = color,
            size = size
        )
    }
}
