/*
 * Checks that copyWithPosition equals the data-class copy with only position changed from 0 to 3,
 * so the banner and every other field carry over.
 */
package app.cms.carousel

import app.address.Deeplink
import org.junit.Assert.assertEquals
import org.junit.Test

class CmsCarouselDataTest {

    @Test
    fun copyWithPositionKeepsTheBanner() {
        val data = CmsCarouselData(
            position = 0, listName = "home", banner = "banner", headerComponent = null, deeplink = Deeplink("jaltavik://product-listing"),
            disableShowMore = null, maxItemsCount = null, analyticsTag = null, contextProductId = null,
        )
        assertEquals(data.copy(position = 3), CmsCarouselData.copyWithPosition(data, 3))
    }
}
