/*
 * Reads a search link's query string. The key of the novelty filter depends on the locale
 * parameter. The discount filters and the query text are read from the same link.
 */
package pl.jaltavik.base.common.core.search

import org.junit.Assert.assertEquals
import org.junit.Test

/** Filters read from a search link: the novelty filter by the store's locale, else the generic one. */
class SearchUrlHelperTest {

    @Test
    fun noveltyFilterFollowsTheStoreLocaleAndFallsBackToTheBadge() {
        // The brackets in this link are percent-encoded, and the keys come back decoded, so
        // encoded and raw links give the same keys.
        val czech = "https://shop.example/search?q=1&query=boty&locale=cs_CZ&filters%5Bnabidka%5D%5Bin%5D=novinka&filters%5Bdiscount%5D%5Bgte%5D=20"
        // Only the novelty filter is returned, and the discount filter in the same link is left
        // out.
        assertEquals(mapOf("filters[nabidka][in]" to "novinka"), SearchUrlHelper.getNoveltyFilters(czech))
        assertEquals(
            mapOf("filters[discount][gte]" to "20", "filters[nabidka][in]" to "novinka"),
            SearchUrlHelper.getDiscountAndNoveltiesFilters(czech),
        )
        // The query parameter is read, not q.
        assertEquals("boty", SearchUrlHelper.getQuery(czech))

        val polishBadge = "https://shop.example/search?q=1&locale=pl_PL&filters[product_badge][in]=nowosc"
        assertEquals(mapOf("filters[product_badge][in]" to "nowosc"), SearchUrlHelper.getNoveltyFilters(polishBadge))
        val unknownLocale = "https://shop.example/search?q=1&locale=xx_XX&filters[oferta][in]=nowosc"
        // An unknown locale gives an empty map, even though the link carries a filter.
        assertEquals(emptyMap<String, String>(), SearchUrlHelper.getNoveltyFilters(unknownLocale))

        // A link with no locale parameter at all also gives an empty map.
        assertEquals(emptyMap<String, String>(), SearchUrlHelper.getNoveltyFilters("https://shop.example/search?q=1&filters[oferta][in]=nowosc"))
    }
}
