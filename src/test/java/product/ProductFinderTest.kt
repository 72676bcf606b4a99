/*
 * Runs the program's product finder against a local HTTP server that answers /api/cms/product with
 * five CMS items. They are a large carousel, a banner with a large carousel, a banner without one,
 * a small carousel and a banner with a small carousel. The finder is asked for product p7. The
 * test checks that each carousel, alone or inside a banner, gets p7 as its settings and keeps its
 * other fields, and that the empty banner keeps a null carousel. Koin is started inside the test
 * and stopped in tearDown, and the server is stopped in finally.
 */
package product

import android.app.Application
import android.content.Context
import app.cms2.CmsBannerWithLargeCarouselData
import app.cms2.CmsBannerWithSmallCarouselData
import app.cms2.CmsLargeCarouselData
import app.cms2.CmsSmallCarouselData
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator

/**
 * The product page's CMS page as `app.di.AppModules` builds its finder: every carousel of the page,
 * alone or in a banner, is tied to the product; a banner that comes without its carousel stays so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductFinderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePagesCarouselsAreTiedToTheProductAndABannerWithoutCarouselIsKept() {
        // Port 0 lets the system pick a free port, which localBff reaches through the server
        // object.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // HttpServer matches contexts by path prefix, so every request under /api/cms/product gets
        // this same page, whatever product it names.
        server.createContext("/api/cms/product") { exchange ->
            val body = """{"items":[
                {"cmsType":"CAROUSEL_LARGE","deeplink":"jaltavik://product-listing?campaignId=a","maxItemsCount":4},
                {"cmsType":"BANNER_WITH_LARGE_CAROUSEL","largeCarousel":{"cmsType":"CAROUSEL_LARGE",
                    "deeplink":"jaltavik://product-listing?campaignId=b"}},
                {"cmsType":"BANNER_WITH_LARGE_CAROUSEL"},{"cmsType":"CAROUSEL_SMALL","deeplink":"jaltavik://product-listing?campaignId=c"},
                {"cmsType":"BANNER_WITH_SMALL_CAROUSEL","smallCarousel":{"cmsType":"CAROUSEL_SMALL","deeplink":"jaltavik://product-listing?campaignId=d"}}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        val navigator = noOp<AppNavigator>()
        val activityNavigator = noOp<ActivityNavigator>()
        try {
            val koin = startKoin {
                modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, module {
                    single<Context> { application }
                    single { navigator }
                    single { activityNavigator }
                    single { localBff(server, get()) }
                })
            }.koin

            // !! fails the test if the finder returns no page for p7.
            val items = runBlocking { koin.get<ProductFinder>().findProduct(ProductId("p7"), false) }!!.items

            // Items keep the order and count of the JSON, including the banner that has no
            // carousel.
            assertEquals(5, items.size)
            val carousel = items[0] as CmsLargeCarouselData
            assertEquals(ProductId("p7"), carousel.getSettings())
            // The maxItemsCount of 4 from the JSON is read back through getBadgeCount.
            assertEquals(4, carousel.getBadgeCount())
            val banner = (items[1] as CmsBannerWithLargeCarouselData).largeCarousel!!
            assertEquals(ProductId("p7"), banner.getSettings())
            // getFilter returns the banner carousel's deeplink unchanged.
            assertEquals("jaltavik://product-listing?campaignId=b", banner.getFilter().value)
            // The third item had no largeCarousel key, so it stays null rather than being tied to
            // the product.
            assertNull((items[2] as CmsBannerWithLargeCarouselData).largeCarousel)
            assertEquals(ProductId("p7"), (items[3] as CmsSmallCarouselData).getSettings())
            assertEquals(ProductId("p7"), (items[4] as CmsBannerWithSmallCarouselData).smallCarousel!!.getSettings())
        } finally {
            server.stop(0)
        }
    }
}
