/*
 * Invokes the CMS item and header click lambdas against the promo view model resolved from
 * CarouselModule. AppNavigator is replaced by a proxy that records each method name with its first
 * argument. Item lambdas carry their own deeplink, while header lambdas take a header and an
 * index. The asserted list shows that indexes 0, 1 and 2 map to the show-more, button and
 * hyperlink deeplinks in that order.
 */
package cms.ui

import android.app.Application
import app.address.Deeplink
import app.cms2.CmsHeaderComponentData
import app.di.modules.CarouselModule
import app.home.promo.FlowBase
import bff.calling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.AppNavigator

/**
 * The CMS item and header click lambdas over the shared promo view model that CarouselModule hands
 * the CMS screens: each opens its deeplink through the navigator, a header link that is absent
 * opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsClickLambdasTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a header where only the three deeplinks under test vary; a null string leaves that
     * deeplink null.
     */
    private fun header(showMore: String?, button: String?, hyperlink: String?) = CmsHeaderComponentData(
        header = "Header", subheader = null, message = null, icon = null, contentColor = null, backgroundColor = null,
        promoCode = null, showMoreDeeplink = showMore?.let(::Deeplink), counterComponent = null, forceThemeData = null,
        analyticsTag = null, visibleRules = null, hyperlinkDeeplink = hyperlink?.let(::Deeplink), hyperlinkText = null,
        headerDeeplink = null, subheaderDeeplink = null, buttonText = null, buttonDeeplink = button?.let(::Deeplink),
    )

    @Test
    fun itemAndHeaderClicksOpenTheirDeeplinksAndAnAbsentLinkOpensNothing() {
        val opened = mutableListOf<Any?>()
        // Every navigator call that reaches this lambda is recorded as its method name and first
        // argument, whatever the method.
        val navigator = calling<AppNavigator> { method, args -> opened += method.name to args.firstOrNull() }
        startKoin { modules(CarouselModule.module, module { single<AppNavigator> { navigator } }) }
        val shared: FlowBase = GlobalContext.get().get()

        ItemClickLambda(shared, Deeplink("jaltavik://a"), 0).invoke()
        ItemClickLambda(shared, Deeplink("jaltavik://b"), 1).invoke()
        val full = header("jaltavik://more", "jaltavik://button", "jaltavik://link")
        StateCallbackLambda(full, shared, 0).invoke()
        StateCallbackLambda(full, shared, 1).invoke()
        StateCallbackLambda(full, shared, 2).invoke()
        assertEquals(
            listOf("a", "b", "more", "button", "link").map { "openDeeplink" to Deeplink("jaltavik://$it") },
            opened,
        )

        // A header without links: none of its clicks reaches the navigator.
        val bare = header(null, null, null)
        (0..2).forEach { StateCallbackLambda(bare, shared, it).invoke() }
        // The bare header's three clicks add nothing, so the count stays at the five from the full
        // header.
        assertEquals(5, opened.size)
    }
}
