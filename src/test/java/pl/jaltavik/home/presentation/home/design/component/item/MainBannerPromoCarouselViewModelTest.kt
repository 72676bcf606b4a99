/*
 * Builds MainBannerPromoCarouselViewModel by hand from use cases over a fake ProductListingApi and
 * a favourites store on an in-memory SQLite database. The fake serves only getProductCarousel,
 * recording each deeplink, and its answer lambda either returns three products or throws the
 * current failure. The single test runs in steps, idling the main looper after each. Favourites
 * are loaded at construction, a load is cut to the requested count, toggles are written through to
 * the store, and a failed load sets errorContent while the earlier products remain.
 */
package pl.jaltavik.home.presentation.home.design.component.item

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.data.repository.FavouriteProductRepository
import app.database.AppConfig
import app.favourites.FavouriteProductIdStore
import app.network.api.ProductListingApi
import app.pricing.ProductId
import com.valvotra.api.model.*
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.GetLocalFavoritesIdsUseCase
import usecase.GetProductsUseCase
import usecase.ToggleFavoritesUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainBannerPromoCarouselViewModelTest {

    /**
     * Minimal product whose id, name and model name all equal the given id, priced at 1 PLN.
     */
    private fun product(id: String) = APIProductItem(
        APIProductId(id), APIProductName(id), null, APIProductModelName(id), APIProductBrandName("b"), emptyList(),
        APIPriceLabel(APIMoney(BigDecimal.ONE, APICurrency("PLN")), null, null, null, APIPriceLabelType.EXACT, null, null, null, null),
        null, null, emptyList(), null, emptyList(), null, false, null,
    )

    /**
     * answer is called on every carousel request, so changing what it captures changes later
     * replies.
     */
    private class Api(val answer: () -> APIProductCarouselResponse) : ProductListingApi {
        val deeplinks = mutableListOf<String>()
        override suspend fun getProductListing(
            deeplink: APIDeeplink?, offset: Int?, productsInRow: Int?, inputTitle: String?, query: String?,
            fromPrice: BigDecimal?, toPrice: BigDecimal?, onlyDiscountProducts: Boolean?, categoryIds: List<APICategoryId>?,
            dynamicFilters: List<String>?, productIds: List<APIProductId>?, userQuery: String?, userFromPrice: BigDecimal?,
            userToPrice: BigDecimal?, userOnlyDiscountProducts: Boolean?, userCategoryIds: List<APICategoryId>?,
            userDynamicFilters: List<String>?, sortOrderType: APISearchSortOrderType?, ixleraUUID: APIIxleraUUID,
        ): APIProductListingResponse = throw UnsupportedOperationException()

        override suspend fun getProductCarousel(
            deeplink: APIDeeplink, maxItems: Int?, sortOrderType: APICarouselSortOrderType?, ixleraUUID: APIIxleraUUID,
        ): APIProductCarouselResponse = answer().also { deeplinks += deeplink.value }
    }

    @Test
    fun loadsTheCarouselCutToItsCountTogglesFavouritesAndShowsLoadFailures() {
        // SQLiteDatabase.create(null) opens an in-memory database, so the store starts empty on
        // each run.
        val store = FavouriteProductIdStore(FavouriteProductRepository(AppConfig(SQLiteDatabase.create(null))))
        store.addFavourite(ProductId("p1"))
        var failure: Exception? = null
        // Reads failure on each call: while it is null, three products come back; otherwise the
        // exception is thrown.
        val api = Api { failure?.let { throw it } ?: APIProductCarouselResponse(true, listOf(product("p1"), product("p2"), product("p3"))) }
        val viewModel = MainBannerPromoCarouselViewModel(
            "https://img/", GetProductsUseCase(api, APIIxleraUUID("u")),
            GetLocalFavoritesIdsUseCase(store), ToggleFavoritesUseCase(store),
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The stored favourite p1 is read when the view model is created.
        assertEquals(listOf("p1"), viewModel.mutableFavoriteIds.value)

        // The count is passed as the string "2". Three products arrive and only the first two are
        // kept.
        viewModel.loadProducts("/promo", "2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/promo"), api.deeplinks)
        assertEquals(listOf("p1", "p2"), viewModel.mutableProducts.value.items.map { it.id.value })
        assertFalse(viewModel.loadingContent.value)
        assertNull(viewModel.errorContent.value)

        // The Boolean is the product's current favourite state, going by the outcome: p1, marked
        // true, is removed, and p3, marked false, is added, leaving only p3.
        viewModel.toggleFavorite("p1", true)
        viewModel.toggleFavorite("p3", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(ProductId("p3")), store.favouriteIds.value)

        failure = IllegalStateException("offline")
        // The same exception instance reaches errorContent, and the two items from the last good
        // load stay in place.
        viewModel.loadProducts("/promo", "2")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(failure, viewModel.errorContent.value)
        assertFalse(viewModel.loadingContent.value)
        assertEquals(2, viewModel.mutableProducts.value.items.size)
    }
}
