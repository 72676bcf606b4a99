/*
 * Puts a recording gateway into the global AnalyticsTracker, calls the handler's add and remove
 * methods, and checks the recorded events in order. Only track records anything; the other gateway
 * calls do nothing. The @After hook sets the gateway back to null, because the tracker's gateway
 * is shared by everything in the process.
 */
package analytics.handler

import analytics.event.GenericAddToWishlistEvent
import analytics.event.GenericRemoveFromWishlistEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.json2.AnalyticsEvent
import app.pricing.ProductId
import banner.BannerType
import favourites.model.Favourites
import homefeed.sections.CarouselProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The favourites analytics handler (ApplicationModule's single) sends an add with its product, and a remove. */
class FavouritesAnalyticsTest {
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun tearDown() {
        AnalyticsTracker.gateway = null
    }

    @Test
    fun addsWithAProductAndRemovesAreTracked() {
        // Assigned inside the test, so the gateway is in place before the handler sends anything.
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        val shoe = CarouselProduct(ProductId("p1"), "Brand", "Shoe", 99.9, "PLN", 120.0, false)
        val boot = CarouselProduct(ProductId("p2"), "Brand", "Boot", 50.0, "PLN", null, false)
        val handler = ClockProvider()

        handler.trackAddedToFavourites(Favourites(BannerType.LISTING, "c1", "h1", shoe))
        // A change whose context carries no product sends nothing.
        handler.trackAddedToFavourites(Favourites(BannerType.LISTING, "c1", null, null))
        // With no campaign id or hash the event is still sent, and both fields are carried as
        // null.
        handler.trackAddedToFavourites(Favourites(BannerType.LISTING, null, null, boot))
        handler.trackRemovedFromFavourites(boot.toGenericSimpleProduct(), false)

        // Events arrive in call order, so the first two are the two adds that have a product; the
        // cast fails if the add without a product had sent anything.
        val (first, second) = events.take(2).map { it as GenericAddToWishlistEvent }
        // The list name is the banner type's toString(), and availability is compared as its
        // string form.
        assertEquals(listOf("c1", "h1", "p1", "true", BannerType.LISTING.toString()),
            listOf(first.campaignID, first.campaignHash, first.item.itemId, first.availability.toString(), first.item_list_name))
        assertEquals(listOf(null, null, "p2"), listOf(second.campaignID, second.campaignHash, second.item.itemId))
        // The remove event takes its flag and the product id as passed to
        // trackRemovedFromFavourites.
        assertEquals(GenericRemoveFromWishlistEvent(false, "p2"), events[2])
        assertEquals(3, events.size)
    }
}
