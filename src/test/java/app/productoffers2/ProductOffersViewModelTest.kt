package app.productoffers2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.base2.StoreBasicInfo
import app.money.Currency2
import app.money.Price
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.pricing.PriceLabel
import app.pricing.PriceLabelType
import app.pricing.ProductOffer
import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant
import app.pricing.ProductSku
import app.pricing.StoreId
import app.productoffers.AddToCartAction
import app.productoffers.OpenStoreDetailsAction
import app.progress.BasePriceDisplayType
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs
import com.valvotra.modivoapp.feature.product.productPage.ProductOffersScreenNavResult
import com.valvotra.thesign.resources.Label
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.AppNavigator
import bff.calling

/** The offers screen hands the chosen offer back to the product page and opens a store's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductOffersViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun addToCartReturnsTheOfferToTheProductPageAndAStoreOpensItsDetails() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "product", "offers")
        val opened = mutableListOf<Any?>()
        val appNavigator = calling<AppNavigator> { method, args ->
            if (method.name == "openStoreDetails") opened += args!![0]
        }
        val koin = startKoin {
            modules(app.di.AppModules.appModule, module {
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
                single { appNavigator }
            })
        }.koin
        val size = ProductSizeVariant(ProductSku("sku-42"), "42", 3, "42", null, null, null, emptyList())
        val args = ProductOffersScreenArgs(Label.fromText("Shoe"), Label.fromText("Leather"), Label.fromText("42"), null, null, arrayListOf(), false, size)
        val viewModel = koin.get<ProductOffersViewModel> { parametersOf(args) }
        val price = Price(BigDecimal.TEN, Currency2("PLN"))
        val offer = ProductOffer(StoreId("s1"), ProductOfferId("o7"), PriceLabel(price, null, PriceLabelType.EXACT, null, null, null, null, BasePriceDisplayType.UNKNOWN, null), 2, true, false, null, emptyList(), emptyList())

        viewModel.handleIntent(OpenStoreDetailsAction(StoreBasicInfo(StoreId("s1"), "Main", true)))
        assertEquals(listOf(StoreDetailsArgs(StoreId("s1"), true)), opened)
        assertEquals("offers", controller.currentDestination?.route)

        viewModel.handleIntent(AddToCartAction(offer))
        assertEquals("product", controller.currentDestination?.route)
        val result = ScreenNavigator(object : ActivityNavigator { override val navController: NavController = controller }).consumeResult()!!.value as ProductOffersScreenNavResult
        assertEquals(size, result.sizeVariant)
        assertEquals(ProductOfferId("o7"), result.productOfferId)
    }
}
