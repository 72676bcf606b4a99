/*
 * Starts the program's application, market and app Koin modules with a local HttpServer standing
 * in for the BFF, then resolves ProductReviewsViewModel from screen args and checks its uiState
 * once loading ends. The server records every raw path and answers a reviews body only for product
 * p1, and a 404 with an empty object otherwise. The order of requests is part of the checks: each
 * view model fetches once when it is created, and a Refresh intent fetches again. Koin is stopped
 * after the test, and the server in a finally block.
 */
package productreviews

import android.app.Application
import android.content.Context
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.pricing.ProductId
import app.pricing.ProductRating
import app.ui.screens2.ProductReviewsIntent
import app.ui.screens2.ReviewsIntentHandler
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import java.math.BigDecimal
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil

/**
 * The reviews screen as its module builds it: the reviews come from the BFF through the product
 * repository with the product's fresh rating, and a product the server does not know shows the error,
 * which the intent handler's retry asks for again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reviewsAreFetchedWithTheirRatingAndAnUnknownProductShowsTheError() {
        val requests = mutableListOf<String>()
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The context matches every path under /api/product/, so unknown products still reach this
        // handler and are recorded.
        server.createContext("/api/product/") { exchange ->
            requests += exchange.requestURI.rawPath
            // Only p1's reviews path counts as found; any other product gets an empty JSON object
            // with status 404.
            val found = exchange.requestURI.rawPath == "/api/product/p1/reviews"
            val body = if (found) {
                """{"productRating":{"rating":4.25,"reviewsCount":2},"productReviewsInfo":"Verified buyers",
                   "reviews":[{"author":"Ann","text":"Comfy","rate":5,"date":"2023-11-14T22:13:20Z","translated":false},
                              {"author":"Bob","text":"Runs small","rate":3,"date":"2023-11-14T22:21:40Z","translated":true,
                               "originalText":"Mala","originalLanguage":"pl"}]}"""
            } else {
                "{}"
            }.toByteArray()
            // The exact body length is sent so the client reads the whole JSON, and closing the
            // body ends the exchange.
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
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
                    single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                })
            }.koin
            // The rating handed in through the args, 4.0 from one review; a successful fetch
            // replaces it with 4.25 from two.
            val seeded = ProductRating(BigDecimal("4.0"), 1)
            val reviews = koin.get<ProductReviewsViewModel> { parametersOf(ProductReviewsScreenArgs(ProductId("p1"), seeded)) }
            // No intent is sent: the fetch starts when the view model is built, and the test waits
            // for loading to end.
            idleUntil { !reviews.uiState.value.isLoading }
            val state = reviews.uiState.value
            assertNull(state.errorState)
            assertEquals(listOf("Ann" to "Comfy", "Bob" to "Runs small"), state.productReviewsResponse!!.reviews.map { it.author to it.text })
            assertEquals("pl", state.productReviewsResponse!!.reviews[1].originalLanguage)
            assertEquals(ProductRating(BigDecimal("4.25"), 2), state.productRating)
            // The label shows the fetched 4.25 with one decimal, as "4.3/5".
            assertEquals("4.3/5", state.ratingLabel)

            val unknown = koin.get<ProductReviewsViewModel> { parametersOf(ProductReviewsScreenArgs(ProductId("gone"), seeded)) }
            idleUntil { !unknown.uiState.value.isLoading }
            assertNotNull(unknown.uiState.value.errorState)
            assertNull(unknown.uiState.value.productReviewsResponse)
            // After a failed fetch the seeded rating stays, since no response replaced it.
            assertEquals(seeded, unknown.uiState.value.productRating)
            assertEquals(listOf("/api/product/p1/reviews", "/api/product/gone/reviews"), requests)

            // The error view's retry goes through the screen's intent handler and asks again.
            ReviewsIntentHandler(unknown)(ProductReviewsIntent.Refresh)
            // Waits for the third request and for its loading to end, since Refresh starts a new
            // fetch.
            idleUntil { requests.size == 3 && !unknown.uiState.value.isLoading }
            assertEquals(listOf("/api/product/p1/reviews", "/api/product/gone/reviews", "/api/product/gone/reviews"), requests)
        } finally {
            server.stop(0)
        }
    }
}
