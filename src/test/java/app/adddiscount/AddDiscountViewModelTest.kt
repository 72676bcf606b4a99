/*
 * Drives the add-discount view model built by the program's Koin graph against a local HTTP server
 * that plays the coupon endpoint. It checks input style, error text, rules, navigation and
 * analytics events. Each test registers the coupon handler, points the BFF client at the server
 * and starts Koin with navigators bound to a back stack of promo_code on top of cart. Every submit
 * waits until isSubmitting turns false and then idles the main looper, so the state read
 * afterwards reflects the server's reply. After each test, Koin, the analytics gateway and the
 * server are all reset, so no global state carries over.
 */
package app.adddiscount

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import analytics.event.GenericDiscountAddedConfirm
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.cms2.CmsComponent
import app.discount.PromoRules
import app.json2.AnalyticsEvent
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import bff.noOp
import bff.pointBffAt
import bff.reply
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult
import com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import inputstyle.PasswordInputStyle
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.savedAndRestored
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.time.Instant

/**
 * The add-discount form from the program's Koin graph: an empty code is refused on the spot, a code
 * the server refuses shows its message and rules, an accepted one goes back with the new cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddDiscountViewModelTest {

    /**
     * Port 0 lets the system pick a free port on loopback, and a backlog of 0 takes the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        // Koin and the analytics gateway are process-wide. Without this reset, the next test would
        // start against this test's graph and recorder.
        stopKoin()
        AnalyticsTracker.gateway = null
        server.stop(0)
    }

    @Test
    fun codesAreCheckedLocallyThenByTheServer() {
        // Collects every request body the coupon endpoint receives, in order. This lets the test
        // prove that the empty code never reached the server.
        val bodies = mutableListOf<String>()
        // The rules are spliced into the JSON errors array. The middle entry is blank, so the test
        // can check that blank rules are left out of the shown text.
        serveCouponCodes(server, bodies, """"Minimum 100 PLN"," ","Not on sale items"""")
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<AnalyticsEvent>()
        // Replaces the global gateway with one that records tracked events. User properties and
        // consent calls are ignored.
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun setUserProperty(property: UserProperty) {}
            override fun setLimitedConsent() {}
            override fun setFullConsent() {}
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Puts promo_code on top of cart, so a successful submit shows up as the current route
        // returning to cart.
        val controller = backStackController(activity, "cart", "promo_code")
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        val appNavigator = noOp<AppNavigator>()
        // The program's own Koin setup runs first. The navigators are then loaded into the running
        // graph, so the view model navigates on this test's controller.
        val koin = startKoin(KoinSetup(app, 1)).koin
        loadKoinModules(module { single<ActivityNavigator> { activityNavigator }; single { appNavigator } })
        val viewModel = koin.get<AddDiscountViewModel> { parametersOf(AddDiscountScreenArgs(PostLoginDestination.Home)) }

        fun submit() {
            viewModel.onIntent(SubmitIntent)
            // Waits until the request is no longer in flight, then drains the main looper so that
            // state updates posted there are applied before the assertions.
            idleUntil { !viewModel.isSubmitting.value }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // No code: refused without a request or an event.
        viewModel.onIntent(OnCodeChanged(""))
        submit()
        assertEquals(PasswordInputStyle.ERROR, viewModel.stateFlow.value.inputStyle)
        assertEquals("Enter a discount code", viewModel.stateFlow.value.errorMessage?.resolve(activity))
        // No request body was sent, so the empty code was refused before any request was made.
        assertEquals(emptyList<String>(), bodies)

        // A refused code shows the server's message and its rules, one a line (the blank one dropped).
        viewModel.onIntent(OnCodeChanged("BAD"))
        // Typing a new code clears the error style and message left by the previous attempt, even
        // before anything is submitted.
        assertEquals(PasswordInputStyle.BASE, viewModel.stateFlow.value.inputStyle)
        assertNull(viewModel.stateFlow.value.errorMessage)
        submit()
        // Exactly one request was sent, and its JSON body carries the typed code under couponCode.
        assertEquals("""{"couponCode":"BAD"}""", bodies.single())
        assertEquals(PasswordInputStyle.ERROR, viewModel.stateFlow.value.inputStyle)
        assertEquals("This code cannot be used", viewModel.stateFlow.value.errorMessage?.resolve(activity))
        // The reply's title becomes the rules' title. The two non-blank rules are joined with a
        // newline, and the blank one is dropped.
        assertEquals(PromoRules("Code rules", "Minimum 100 PLN\nNot on sale items"), viewModel.stateFlow.value.promoRules)
        // A refused code leaves the user on the promo_code screen.
        assertEquals("promo_code", controller.currentDestination?.route)

        // An accepted code returns the new cart to the screen below.
        viewModel.onIntent(OnCodeChanged("GOOD"))
        submit()
        assertNull(viewModel.error.value)
        assertEquals(PasswordInputStyle.BASE, viewModel.stateFlow.value.inputStyle)
        assertEquals("cart", controller.currentDestination?.route)
        // The accepted cart comes back as a navigation result for the screen below. Its price of
        // 250.50 is the one in the GOOD reply.
        val result = ScreenNavigator(activityNavigator).consumeResult()?.value as AddDiscountNavResult
        assertEquals(BigDecimal("250.50"), result.cartResponse.priceCart?.price?.value)
        // Each submit that reaches the server tracks one confirm event, and the empty code tracks
        // none. BAD is sent with 2 and no amounts; GOOD is sent with 1 and the cart price 250.5 in
        // both amount slots.
        assertEquals(
            listOf(GenericDiscountAddedConfirm("BAD", 2, null, null), GenericDiscountAddedConfirm("GOOD", 1, 250.5, 250.5)),
            events.filterIsInstance<GenericDiscountAddedConfirm>(),
        )
    }

    /** The program's view model over controller's back stack, after "GOOD" was typed and submitted. */
    private fun submitGood(controller: NavController): AddDiscountViewModel {
        // Starts a fresh Koin graph for one test. Its ActivityNavigator wraps the given
        // controller, so navigation lands on the caller's back stack.
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
            single { noOp<AppNavigator>() }
        })
        val viewModel = koin.get<AddDiscountViewModel> { parametersOf(AddDiscountScreenArgs(PostLoginDestination.Home)) }
        viewModel.onIntent(OnCodeChanged("GOOD"))
        viewModel.onIntent(SubmitIntent)
        idleUntil { !viewModel.isSubmitting.value }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aCodeTheServerFailsToCheckCanBeEditedAgain() {
        // Every coupon request gets a 500 with an empty body. This is a failed check, not the 400
        // form refusal that serveCouponCodes sends.
        server.createContext("/api/cart/coupon-code") { exchange -> reply(exchange, 500, "") }
        server.start()
        pointBffAt(server)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "cart", "promo_code")
        val viewModel = submitGood(controller)

        // The failure is shown and the field is enabled again for another try.
        assertNotNull(viewModel.error.value)
        // After a failed check the input stays in BASE style rather than ERROR, so the code can be
        // edited and sent again.
        assertEquals(PasswordInputStyle.BASE, viewModel.stateFlow.value.inputStyle)
    }

    @Test
    fun theNewCartWithADatedCmsComponentSurvivesTheSavedBackStack() {
        // A marketing bar with a visibility start date. It is served as the only item of the
        // empty-cart page inside the GOOD reply.
        val bar = """{"cmsType":"MARKETING_BAR","title":"Sale","visibleRules":{"fromDate":"2000-01-01T00:00:00Z"}}"""
        // No rules are given, because only GOOD is submitted here. The request bodies go into a
        // list that the test never reads.
        serveCouponCodes(server, mutableListOf(), "", emptyCartPage = """{"items":[$bar]}""")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "cart", "promo_code")
        val viewModel = submitGood(controller)

        // The cart screen's result is kept in the saved back stack while the app is in the background.
        val restored = controller.savedAndRestored(activity)
        val result = ScreenNavigator(object : ActivityNavigator { override val navController: NavController = restored })
            .consumeResult()?.value as AddDiscountNavResult
        val rules = (result.cartResponse.emptyCartCmsPage?.items?.single() as CmsComponent).visibleRules
        // The fromDate string from the reply comes back from the round trip as the same instant.
        assertEquals(Instant.parse("2000-01-01T00:00:00Z"), rules?.fromDate?.toInstant())
    }
}

/** The coupon endpoint for the program's BFF client on [server]: GOOD is accepted with the cart's new prices, any other code refused with [rules]. */
internal fun serveCouponCodes(server: HttpServer, codes: MutableList<String>, rules: String, emptyCartPage: String = "null") {
    // Each body is appended before the reply is chosen, so codes.last() is the current request's
    // body.
    server.createContext("/api/cart/coupon-code") { exchange ->
        codes += exchange.requestBody.readBytes().decodeToString()
        // Any body containing GOOD gets a 200 with a cart priced 250.50 against a base of 300,
        // with emptyCartPage spliced in raw (JSON null by default). Any other body gets a 400 FORM
        // error on PROMO_CODE that lists the rules.
        val (code, body) = if ("GOOD" in codes.last()) 200 to """{"cartId":"c1","cartQuantity":2,"storeCarts":[],
            "priceCart":{"price":{"value":"250.50","currency":"PLN"},"base":{"value":"300","currency":"PLN"},
            "discount":{"couponCode":"GOOD","discount":{"value":"49.50","currency":"PLN"}}},"emptyCartCmsPage":$emptyCartPage}"""
        else 400 to """{"title":"Code rules","message":"This code cannot be used","type":"FORM",
            "fieldErrors":[{"field":"PROMO_CODE","errors":[$rules]}]}"""
        val bytes = body.toByteArray()
        // The exact length is declared up front, and the body is then written in full before use
        // closes the stream.
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    val app = pointBffAt(server)
}
