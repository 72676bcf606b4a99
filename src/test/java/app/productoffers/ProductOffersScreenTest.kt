/*
 * Shows the product offers screen over the app's own Koin module, with a navigator whose back
 * stack is "product" then "product_offers". The AppNavigator comes from calling, which records the
 * first argument of each openStoreDetails call. The test checks the rendered text first. It then
 * taps a store name and expects a recorded store id with the route unchanged. Finally it taps the
 * second add-to-cart and expects a pop to "product" with a result. The @After method tears down
 * the activity and Koin.
 */
package app.productoffers

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.base2.StoreBasicInfo
import app.money.Currency2
import app.money.Price
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import app.pricing.PriceLabel
import app.pricing.PriceLabelType
import app.pricing.ProductOffer
import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant
import app.pricing.ProductSku
import app.pricing.StoreId
import app.productstore.ProductStoreInfo
import app.progress.BasePriceDisplayType
import bff.calling
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs
import com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity
import com.valvotra.modivoapp.feature.product.productPage.ProductOffersScreenNavResult
import com.valvotra.thesign.resources.Label
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import pl.valvotra.modivoapp.StartProgram.Companion.screenText

/**
 * The offers screen over the view model its module builds: the product header (no photo and no
 * colour: the default logo and no colour line), one row per store's offer; a store's name opens its
 * details, an offer's add-to-cart goes back to the product page with that offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.productoffers"])
class ProductOffersScreenTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /**
     * The activity is destroyed and the looper drained before stopKoin, so work posted during
     * teardown runs while Koin is still started.
     */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /**
     * Each store's name is rendered as "Store <id>", which is the label the test clicks; the price
     * is a whole number of PLN.
     */
    private fun offer(store: String, offerId: String, price: Int) = ProductOfferViewEntity(
        ProductStoreInfo(StoreBasicInfo(StoreId(store), "Store $store", false), arrayListOf(), null),
        ProductOffer(
            StoreId(store), ProductOfferId(offerId),
            PriceLabel(Price(BigDecimal(price), Currency2("PLN")), null, PriceLabelType.EXACT, null, null, null, null, BasePriceDisplayType.UNKNOWN, null),
            2, false, false, null, emptyList(), emptyList(),
        ),
    )

    @Test
    fun showsTheOffersAndHandsTheChosenOneBack() {
        val activity = activityController.setup().get()
        val controller = backStackController(activity, "product", "product_offers")
        val opened = mutableListOf<Any?>()
        // The lambda sees every call's method and arguments, but it records only openStoreDetails;
        // the code assumes that call has arguments.
        val appNavigator = calling<AppNavigator> { method, args ->
            if (method.name == "openStoreDetails") opened += args!![0]
        }
        startKoin {
            // The app's own module is used, so the screen gets whatever that module builds, and
            // only the two navigators are replaced.
            modules(app.di.AppModules.appModule, module {
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
                single { appNavigator }
            })
        }
        // The same size object is passed in the args and expected back in the result.
        val size = ProductSizeVariant(ProductSku("sku-42"), "42", 3, "42", null, null, null, emptyList())
        // There are two offers: store a with o1 at 199 and store b with o2 at 249.
        val args = ProductOffersScreenArgs(
            Label.fromText("Runner"), Label.fromText("Leather sneakers"), Label.fromText("42"), null, null,
            arrayListOf(offer("a", "o1", 199), offer("b", "o2", 249)), false, size,
        )
        val screen = ProductOffersScreen().withArgs(args)
        activity.setContent { screen.Content() }
        // A single idle drains the main looper, so the first composition is finished before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()

        val text = screenText(activity.window.decorView)
        // If the check fails, the message prints the whole screen text.
        assertTrue(text.toString(), text.containsAll(listOf("Offers (2)", "Runner", "Leather sneakers", "Size", "42", "Store a", "Store b")))
        // Each offer row has its own add-to-cart, which gives two.
        assertEquals(2, text.count { it == "Add to cart" })
        // No colour is given in the args, so no "Colour" line appears.
        assertFalse(text.contains("Colour"))

        // This returns every clickable match, so the caller can choose single for a unique label
        // or last for a repeated one.
        fun clickNodes(label: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }

        // The second store's name opens its details; the screen stays.
        clickNodes("Store b").single().config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call was recorded, and it carries store b's id.
        assertEquals(listOf(StoreDetailsArgs(StoreId("b"), false)), opened)
        // Opening store details goes through AppNavigator and leaves this back stack alone.
        assertEquals("product_offers", controller.currentDestination?.route)

        // The second offer's add-to-cart goes back with that offer.
        clickNodes("Add to cart").last().config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // Add to cart pops back to "product".
        assertEquals("product", controller.currentDestination?.route)
        // A new ScreenNavigator over the same controller reads the result that was handed to the
        // "product" entry.
        val result = ScreenNavigator(object : ActivityNavigator { override val navController: NavController = controller })
            .consumeResult()!!.value as ProductOffersScreenNavResult
        // o2 is the second offer, matching last() on the add-to-cart nodes.
        assertEquals(ProductOfferId("o2"), result.productOfferId)
        // The result carries the size from the args.
        assertEquals(size, result.sizeVariant)
    }
}
