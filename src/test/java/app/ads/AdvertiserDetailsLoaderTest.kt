/*
 * Loads advertiser details through the view model that the program's Koin modules build, against a
 * local server that plays the ads advertiser endpoint. The handler records each raw request path
 * and answers by the path's last segment: two known ids get company data, and anything else gets a
 * 404. Each load asks Koin for a new view model with the id in its args, sends LoadIntent and
 * waits until loading ends with either details or an error.
 */
package app.ads

import android.app.Application
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.telmevel.LoadIntent
import app.telmevel.TelmeVelViewModel
import ads.AdvertiserRequest
import advertiser.AdvertiserDetailsResponse
import bff.localBff
import bff.noOp
import bff.reply
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.net.InetSocketAddress

/** The sponsored offer's advertiser, loaded as the program's modules build it: the ads API by the advertiser's id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertiserDetailsLoaderTest {

    @After
    fun tearDown() {
        // startKoin fills the global context, so it is emptied here before the next test can start
        // Koin again.
        stopKoin()
    }

    @Test
    fun eachAdvertiserIsLoadedByItsIdAndAnUnknownOneShowsTheError() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/ads/advertiser/") { exchange ->
            val path = exchange.requestURI.rawPath
            requests += path
            // The handler is registered on the prefix, so every id under it arrives here and is
            // told apart by its last segment.
            when (path.substringAfterLast('/')) {
                "adv-7" -> reply(exchange, 200, """{"companyName":"Shoe Co","companyVatId":"PL123"}""")
                "adv-8" -> reply(exchange, 200, """{"companyName":"Boot Ltd","companyVatId":"DE456"}""")
                else -> reply(exchange, 404, "{}")
            }
        }
        server.start()
        try {
            startKoin {
                modules(ApplicationModule.module, app.wiring.module, module {
                    single { noOp<AppNavigator>() }
                    single { noOp<ActivityNavigator>() }
                    single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                })
            }
            fun load(id: String): TelmeVelViewModel =
                GlobalContext.get().get<TelmeVelViewModel> { parametersOf(TelmeVelArgs(AdvertiserRequest(id))) }.apply {
                    onIntent(LoadIntent)
                    // Waits for either outcome, so a 404 ends the wait as soon as the error is
                    // set.
                    idleUntil { !isLoading.value && (state.value.advertiserDetails != null || state.value.appErrorViewEntity != null) }
                }

            assertEquals(AdvertiserDetailsResponse("Shoe Co", "PL123"), load("adv-7").state.value.advertiserDetails)
            assertEquals(AdvertiserDetailsResponse("Boot Ltd", "DE456"), load("adv-8").state.value.advertiserDetails)
            val unknown = load("nobody")
            assertNull(unknown.state.value.advertiserDetails)
            assertNotNull(unknown.state.value.appErrorViewEntity)
            // Each load made exactly one request, in call order, and each request carried its id
            // as the last path segment.
            assertEquals(listOf("/api/ads/advertiser/adv-7", "/api/ads/advertiser/adv-8", "/api/ads/advertiser/nobody"), requests)
        } finally {
            server.stop(0)
        }
    }
}
