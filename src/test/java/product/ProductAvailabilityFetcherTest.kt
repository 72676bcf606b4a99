/*
 * Runs the program's product fetcher, built by the program's Koin modules, against a local HTTP
 * server that serves product JSON. The server answers /api/product/p1 with product p1 and any
 * other id with product p9, both listing variants p1 and p2. The test checks the fetched product's
 * variants and section kinds. It then asks for p3 and expects a ProductVariantMismatchException
 * naming p3. Koin is started inside the test and stopped after it, and the server is stopped in
 * finally however the assertions end.
 */
package product

import android.app.Application
import android.content.Context
import app.base.SpecialSectionType
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.pricing.ProductId
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator
import producterrors.ProductVariantMismatchException

/**
 * The product fetch as `app.di.AppModules` builds it: the BFF product's detail sections keep their
 * special kinds (an unknown kind becomes none), and an available product that matches none of its
 * colour variants is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductAvailabilityFetcherTest {

    /**
     * Stops the Koin that the test started, even when the test failed, so the next test can start
     * its own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Product JSON for id with one colour variant per entry of variantIds. Its four sections carry
     * SIZE_AND_FIT, SHOW_MORE, an unknown kind and no kind at all.
     */
    private fun product(id: String, variantIds: List<String>) = """
        {"id":"$id","name":"Sneaker","modelName":"Runner",
         "brandName":"Brand","fashionLabel":"Casual","gallery":[],
         "priceLabel":{"price":{"value":199.99,"currency":"PLN"},"priceLabelType":"EXACT"},
         "productFennoTec":[${variantIds.joinToString(",") { """{"productId":"$it","colorName":"Red",
           "colorValue":"#FF0000","previewImage":{"url":"https://img/$it.jpg","type":"IMAGE"}}""" }}],
         "shareLink":"https://shop/$id","productSizeVariants":[],"productBadges":[],
         "productRating":{"rating":4.5,"reviewsCount":3},"productPromoBadges":[],
         "productDetails":{"sections":[
           {"sectionTitle":"Size and fit","specialSectionType":"SIZE_AND_FIT","sectionItems":[]},
           {"sectionTitle":"Details","specialSectionType":"SHOW_MORE","sectionItems":[]},
           {"sectionTitle":"Care","specialSectionType":"UNKNOWN_TYPE","sectionItems":[]},
           {"sectionTitle":"Other","sectionItems":[]}]},
         "productAnalyticsMeta":{"categoryIds":[],"categoryNames":[],"manufacturerCode":"M1",
           "hasBadgeEco":false,"hasBadgeNew":true},
         "isProductAvailable":true,"isEsizemeAvailable":false,"isOneSize":false,"stores":[]}
    """

    @Test
    fun sectionsKeepTheirSpecialKindsAndAnAvailableProductOutsideItsVariantsIsRefused() {
        // Port 0 lets the system pick a free port, and localBff below is handed the server to
        // reach it.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product/") { exchange ->
            val body = when (exchange.requestURI.rawPath) {
                "/api/product/p1" -> product("p1", listOf("p1", "p2"))
                else -> product("p9", listOf("p1", "p2"))
            }.toByteArray()
            // The length passed is the body's byte count, so the response goes out with that fixed
            // size.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        val navigator = noOp<AppNavigator>()
        val activityNavigator = noOp<ActivityNavigator>()
        try {
            val koin = startKoin {
                // The program's own modules, plus one module that supplies the context, no-op
                // navigators and a BFF client pointed at the local server.
                modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, module {
                    single<Context> { application }
                    single { navigator }
                    single { activityNavigator }
                    single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                })
            }.koin
            val fetcher = koin.get<ProductAvailabilityFetcher>()

            val product = runBlocking { fetcher.fetchProductOrThrow(ProductId("p1"), false) }
            // p1 appears among its own variants, so it passes the variant check.
            assertEquals(listOf("p1", "p2"), product.productFennoTec!!.map { it.productId.value })
            // The unknown kind UNKNOWN_TYPE and the missing kind both come out as null, while the
            // known kinds keep their order.
            assertEquals(
                listOf(SpecialSectionType.SIZE_AND_FIT, SpecialSectionType.SHOW_MORE, null, null),
                product.productDetails.sections.map { it.specialSectionType },
            )

            // The server answers p3 with another product, which none of its variants names.
            val refused = assertThrows(ProductVariantMismatchException::class.java) {
                // The request for p3 gets the p9 body. That product is available and neither of
                // its variants, p1 or p2, is p3, so fetchProductOrThrow throws.
                runBlocking { fetcher.fetchProductOrThrow(ProductId("p3"), false) }
            }
            // The exception carries the id that was asked for, not the id found in the body.
            assertEquals(ProductId("p3"), refused.productId)
        } finally {
            // Frees the port whether or not the assertions passed.
            server.stop(0)
        }
    }
}
