/*
 * Serves a fixed listing page from a local HTTP server, reads it through the program's
 * productListingApi, and checks what toListing makes of it. The handler reads the captured status
 * and applied on every request. Changing them between calls to load therefore changes the next
 * response without restarting the server: first a query filter, then none, then a 500.
 */
package app.product.listing

import android.app.Application
import app.address.Deeplink
import app.cms2.CmsMarketingBarData
import app.color.Color2
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.filter.ColorSearchFilter
import app.filter.ColorFilterItem
import app.filter.MultiselectSearchFilter
import app.filter.QueryAppliedFilter
import app.listing3.CmsProductListingRowItem
import app.listing3.DefaultProductListingRowItem
import app.search3.SortOrderType
import bff.localBff
import com.sun.net.httpserver.HttpServer
import com.valvotra.api.model.APIIxleraUUID
import kotlinx.coroutines.runBlocking
import network.ConnectionPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import palette.ColorDefaults
import retrofit2.HttpException
import java.net.InetSocketAddress

/**
 * A listing page fetched from a local server through the program's listing API and mapped by
 * `toListing`: its product and CMS rows, its filters (a duplicated multiselect id keeps the entry
 * with the most products), the quick filters' theme colours, and search metadata only under a
 * query; a failed load gives no listing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListingMapperTest {

    /**
     * Every product has the same model, brand and 99.90 PLN exact price, so only id and name tell
     * them apart in the assertions.
     */
    private fun product(id: String, name: String) = """{"id":"$id","name":"$name","modelName":"M","brandName":"Brand",
        "gallery":[],"priceLabel":{"price":{"value":"99.90","currency":"PLN"},"priceLabelType":"EXACT"},
        "productBadges":[],"productPromoBadges":[],"isProductOfferSponsored":false}"""

    /**
     * applied is spliced raw into appliedFilters. The page mixes known rows and filters with
     * SOMETHING_NEW entries, and the brand filter lists b1 twice, with 3 then 7 products, so the
     * mapper's skipping and merging are both exercised.
     */
    private fun page(applied: String) = """{"title":"Shoes","inputTitle":null,"pagingInfo":{"offset":0,"nextOffset":2},
        "productsCount":37,
        "items":[{"type":"DEFAULT","items":[${product("p1", "Sneakers")},${product("p2", "Boots")}]},
            {"type":"CMS","cmsComponent":{"cmsType":"MARKETING_BAR","title":"Sale"}},{"type":"SOMETHING_NEW"}],
        "currentSortOrderType":"PRICE_ASC","appliedFilters":[$applied],"userAppliedFilters":[],
        "filters":[{"type":"MULTISELECT","id":"brand","label":"Brand","isLocalSearchEnabled":false,"items":[
                {"id":"b1","label":"Nike","productsQuantity":3},{"id":"b2","label":"Puma","productsQuantity":1},
                {"id":"b1","label":"Nike","productsQuantity":7}]},
            {"type":"COLOR","id":"color","label":"Colour","items":[
                {"id":"c1","label":"Red","color":"#FF0000","isMultiColor":false},
                {"id":"c2","label":"Mixed","color":"#000000","isMultiColor":true}]},
            {"type":"SOMETHING_NEW"}],
        "quickFilters":[{"text":"Sale","deeplink":"jaltavik://listing?sale=1","backgroundColor":{"light":"#FFFFFF","dark":"#000000"}}],
        "sortOrders":[{"name":"Cheapest","type":"PRICE_ASC"}],
        "topBarCmsPage":null,"footerCmsPage":null,"emptyListingCmsPage":null,
        "searchEngineMetadata":{"attributionToken":"t1","pageCategories":[]}}"""

    @Test
    fun mapsAListingPageFromTheServerAndFailsOnAServerError() {
        // Both are vars captured by the handler, which reads them when each request arrives.
        var status = 200
        var applied = """{"type":"QUERY","value":"boots"}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-listing") { exchange ->
            val body = page(applied).toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // koinApplication builds a Koin that is not registered as the global one, so no
            // stopKoin is needed here.
            val koin = koinApplication {
                androidContext(RuntimeEnvironment.getApplication())
                modules(ApplicationModule.module)
            }.koin
            // The API is built over a BFF client aimed at the local server with the program's
            // Moshi, so the JSON goes through the same adapters as in the app.
            val api = ConnectionPool(localBff(server, koin.get<MoshiHolder>())).productListingApi.value
            // The handler ignores the request's parameters, so the nulls only satisfy the
            // signature. runBlocking runs the suspend call on the test thread.
            fun load() = runBlocking {
                api.getProductListing(
                    null, 0, 2, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, APIIxleraUUID("u1"),
                ).toListing()
            }

            val listing = load()
            assertEquals("Shoes", listing.title)
            assertEquals(2, listing.pagingInfo.nextOffset)
            assertEquals(37, listing.productsCount)
            // The unknown row is skipped; the product row holds both products, the CMS row its bar.
            assertEquals(2, listing.items.size)
            assertEquals(listOf("Sneakers", "Boots"), (listing.items[0] as DefaultProductListingRowItem).items.map { it.name })
            assertEquals("Sale", ((listing.items[1] as CmsProductListingRowItem).cmsComponentData as CmsMarketingBarData).title)
            assertEquals(SortOrderType.PRICE_ASC, listing.currentSortOrderType)
            assertEquals(listOf(QueryAppliedFilter("boots")), listing.appliedFilters)
            // The unknown filter is skipped; the duplicated id keeps its first place and the larger count.
            assertEquals(2, listing.filters.size)
            val brands = listing.filters[0] as MultiselectSearchFilter
            // Worked through: b1 with 3, b2 with 1, then b1 with 7 maps to b1 with 7 followed by
            // b2 with 1.
            assertEquals(listOf("b1" to 7, "b2" to 1), brands.items.map { it.id.value to it.productsQuantity })
            val colours = (listing.filters[1] as ColorSearchFilter).items.map { it as ColorFilterItem }
            // The JSON has no field for this flag, so true here comes from the mapper for a COLOR
            // filter.
            assertTrue((listing.filters[1] as ColorSearchFilter).shouldDisplayAsScreen)
            assertEquals(listOf(false, true), colours.map { it.isMultiColor })
            assertEquals(androidx.compose.ui.graphics.Color.Red, colours[0].color)
            // The multicolour item's "#000000" is not used: it maps to the palette default, not to
            // Black.
            assertEquals(ColorDefaults.defaultColor, colours[1].color)
            val quick = listing.quickFilters!!.single()
            assertEquals(Deeplink("jaltavik://listing?sale=1"), quick.deeplink)
            assertEquals(Color2("#FFFFFF", "#000000"), quick.backgroundColor)
            // The quick filter's JSON carries no text colour, so it maps to null.
            assertNull(quick.textColor)
            assertEquals("Cheapest", listing.sortOrders.single().name)
            // searchQuery comes from the QUERY applied filter "boots", since the page's
            // searchEngineMetadata has no query field.
            assertEquals("boots", listing.metadata!!.searchQuery)
            assertEquals("t1", listing.metadata!!.attributionToken)

            // Without a query the search metadata is left out.
            applied = ""
            // With appliedFilters empty there is no QUERY filter, so metadata is null even though
            // the server still sends searchEngineMetadata with token t1.
            assertNull(load().metadata)

            status = 500
            // The 500 carries the same valid body, yet the call throws retrofit's HttpException
            // before toListing runs.
            assertTrue(runCatching { load() }.exceptionOrNull() is HttpException)
        } finally {
            server.stop(0)
        }
    }
}
