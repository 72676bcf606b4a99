package app.address

import category.CategoryId
import org.junit.Assert.assertEquals
import org.junit.Test

class DeeplinkParserTest {

    @Test
    fun resolvesAppDeeplinksToTheirDestinations() {
        assertEquals(SearchDestination("red shoes"), DeeplinkParser.resolve(Deeplink("jaltavik://search/red%20shoes")))
        assertEquals(
            ProductListingBasicDestination("boots", CategoryId("12"), "Winter sale"),
            DeeplinkParser.resolve(Deeplink("jaltavik://product-listing-basic?query=boots&categoryId=12&inputTitle=Winter%20sale")),
        )
        assertEquals(ResetPasswordDestination(7, "abc"), DeeplinkParser.resolve(Deeplink("https://shop.example/reset-password/new/?id=7&token=abc")))
    }

    @Test
    fun queryValuesAreReadDecoded() {
        // A link's query values come percent-encoded, like a web page address carried whole in one value.
        assertEquals(
            WebViewDestination("https://shop.example/help?a=1", "Help"),
            DeeplinkParser.resolve(Deeplink("jaltavik://webview?url=https%3A%2F%2Fshop.example%2Fhelp%3Fa%3D1&inputTitle=Help")),
        )
    }

    @Test
    fun aSearchedQueryComesBackWhole() {
        // The link a search stores for its recent entry, read back as the listing of that query.
        assertEquals(
            ProductListingBasicDestination("H&M 100%", null, null),
            DeeplinkParser.resolve(DeeplinkBuilder().forQuery("H&M 100%")),
        )
    }

    @Test
    fun incompleteOrUnknownLinksFallBackToUnknown() {
        // A reset link without its token, a listing without a query and a foreign scheme.
        assertEquals(UnknownDestination, DeeplinkParser.resolve(Deeplink("jaltavik://reset-password?id=7")))
        assertEquals(UnknownDestination, DeeplinkParser.resolve(Deeplink("jaltavik://product-listing-basic?categoryId=12")))
        assertEquals(UnknownDestination, DeeplinkParser.resolve(Deeplink("ftp://x")))
    }
}
