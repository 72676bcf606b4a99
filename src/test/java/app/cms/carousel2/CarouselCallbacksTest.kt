/*
 * Calls the carousel's callback classes directly, with a lambda that records in sent whatever each
 * one hands on. The first test covers OnResultLambda with headers that do or do not carry
 * deeplinks, ErrorCallbackLambda, and CarouselCarouselEventCoroutine for each carousel state. The
 * second installs a recording analytics gateway and checks that a banner click tracks its event
 * before opening its deeplink. The gateway is a shared static, so it is cleared after each test.
 */
package app.cms.carousel2

import analytics.event.GenericBannerClickEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.address.Deeplink
import app.carousel.LoadCarousel
import app.carousel.OpenDeeplink
import app.cms.lists.CarouselListInfo
import app.cms2.CmsBannerData
import app.cms2.CmsHeaderComponentData
import app.jalreno.MediaLink
import app.json2.AnalyticsEvent
import app.cms2.ListItem
import homefeed.sections.CarouselContent
import homefeed.sections.CarouselSource
import homefeed.sections.ErrorCarouselState
import homefeed.sections.Initial
import homefeed.sections.LoadingCarouselState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The CMS carousel's click and load callbacks: what each hands to the screen's callback.
 */
class CarouselCallbacksTest {
    /**
     * Callback results and tracked events land in the same list, so their relative order can be
     * asserted.
     */
    private val sent = mutableListOf<Any?>()
    private val callback: (Any?) -> Unit = { sent += it }

    @After
    fun reset() {
        AnalyticsTracker.gateway = null
    }

    @Test
    fun deeplinksAndLoadsReachTheCallbackOnlyWhenThereIsOne() {
        val more = Deeplink("app://more")
        val link = Deeplink("app://link")
        // Index 0 sends the show-more deeplink and index 1 the hyperlink, giving
        // OpenDeeplink(more) and then OpenDeeplink(link).
        OnResultLambda(header(more, link), callback, 0).invoke()
        OnResultLambda(header(more, link), callback, 1).invoke()
        // A header without the deeplink sends nothing.
        OnResultLambda(header(null, null), callback, 0).invoke()
        OnResultLambda(header(null, null), callback, 1).invoke()
        // This adds the third expected entry, OpenDeeplink(link).
        ErrorCallbackLambda(callback, link, 0).invoke()
        assertEquals(listOf(OpenDeeplink(more), OpenDeeplink(link), OpenDeeplink(link)), sent)

        // Only a carousel not loaded yet asks for its products.
        sent.clear()
        // Only the state argument changes across the loop, and only Initial produces a
        // LoadCarousel.
        val carousel = Carousel(Initial)
        for (state in listOf(Initial, LoadingCarouselState, ErrorCarouselState)) {
            runBlocking { CarouselCarouselEventCoroutine(state, callback, carousel).handle() }
        }
        assertEquals(listOf(LoadCarousel(carousel)), sent)
    }

    @Test
    fun bannerClickIsTrackedThenOpensItsDeeplink() {
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                sent += event
            }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        val deeplink = Deeplink("app://banner")
        for (kind in 0..1) {
            // Kinds 0 and 1 give positions 2 and 3 with tags tag0 and tag1, so the first event is
            // GenericBannerClickEvent(2, "CmsAppBannerV2", "tag0").
            CarouselItemClickHandler(banner(kind + 2, "tag$kind"), CarouselListInfo.CmsAppBannerV2, callback, kind)(deeplink)
        }
        assertEquals(
            listOf(
                GenericBannerClickEvent(2, "CmsAppBannerV2", "tag0"), OpenDeeplink(deeplink),
                GenericBannerClickEvent(3, "CmsAppBannerV2", "tag1"), OpenDeeplink(deeplink),
            ),
            sent,
        )
    }

    /**
     * Only the first, eighth (showMore) and thirteenth (hyperlink) arguments are set.
     */
    private fun header(showMore: Deeplink?, hyperlink: Deeplink?) = CmsHeaderComponentData(
        "Header", null, null, null, null, null, null, showMore, null, null, null, null, hyperlink, null, null, null, null, null,
    )

    private fun banner(position: Int, tag: String) = CmsBannerData(
        position, null, object : MediaLink() {
            override val url = "https://example.com/b.png"
        }, null, tag, null, false, null,
    )

    /**
     * Data-class equality lets LoadCarousel(carousel) match the one the coroutine sends.
     */
    private data class Carousel(override val carouselState: CarouselSource) : CarouselContent {
        override val layout: ListItem? = null
        override fun withCarouselState(state: CarouselSource) = Carousel(state)
    }
}
