package app.home.promo

import app.address.Deeplink
import app.cms.carousel.CmsCarouselState
import app.pricing.ProductId
import app.coroutine.BaseViewModel
import app.coroutine.ViewModelDestroyer
import ads.AdvertiserRequest as AdvertiserId
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What a CMS carousel's screen calls: the carousel state and loading flag, loading it, opening a
 * deeplink or a product, a favourite toggle and an advertiser. Its provider owns it (no view-model
 * store clears it), so destroying it clears it.
 */
abstract class BaseProductCarouselViewModel : BaseViewModel(), ViewModelDestroyer {
    abstract fun openDeeplink(deeplink: Deeplink)

    abstract fun trackAdvertiser(advertiserId: AdvertiserId)

    abstract fun getCarouselState(): MutableStateFlow<CmsCarouselState>

    abstract fun getLoadingState(): StateFlow<Boolean>

    abstract fun loadCarousel()

    abstract fun openProduct(productId: ProductId)

    abstract fun trackProductAction(productId: ProductId, isAdded: Boolean)

    override fun destroyViewModel() {
        viewModelScope.cancel()
        onCleared()
    }
}
