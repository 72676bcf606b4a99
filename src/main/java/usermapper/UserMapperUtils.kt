package usermapper

import app.base3.DefaultFavouritesRowState
import app.base3.FavouritesItemViewEntity
import app.jalreno.ClubState
import app.ui.state.AsyncPhotoState
import app.ui.state.ResourceImageSource
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import favourites.FavouritesResponse
import pl.jaltavik.eobuwieapp.R
import pricing.PriceData

/**
 * Maps a favourites page to the favourites screen's rows.
 */
object UserMapperUtils {

    /**
     * One row per item, in page order, keyed by the product id. The page gives sizes by name only,
     * so no size variant is offered on the card; [jalreNoState] is not read by the rows.
     */
    fun mapFavouritesItems(response: FavouritesResponse, jalreNoState: ClubState?): List<DefaultFavouritesRowState> =
        response.items.map { item ->
            DefaultFavouritesRowState(
                id = item.id.value,
                item = FavouritesItemViewEntity(
                    id = item.id,
                    name = Label.fromText(item.name),
                    brandName = Label.fromText(item.brandName),
                    priceData = PriceData(item.priceLabel),
                    image = item.gallery.firstOrNull()?.let { AsyncPhotoState(Image.AsyncImage(it)) } ?: ResourceImageSource.DEFAULT,
                    colorName = item.productColorVariant?.colorName?.let { Label.fromText(it) },
                    chooseSizePlaceholder = Label.fromResource(R.string.product_page_size_variants_title),
                    isAvailable = item.isProductAvailable,
                    isOneSize = item.isOneSize,
                    productSizeVariants = emptyList(),
                    selectedSizeVariant = null,
                    isBeingAddedToCart = false,
                    shareLink = item.shareLink,
                    favouritesItem = item,
                    showButtonIcon = false,
                ),
            )
        }
}
