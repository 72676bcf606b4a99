/*
 * Renders PaymentMethodSection in a Robolectric activity and drives it through Compose mutable
 * state. After each settle() it reads the visible text and taps words with the StartProgram
 * helpers. The first test installs a gateway that records analytics event class names and counts
 * header taps through the click lambda. The second draws the covered banner in the dark theme with
 * native graphics and measures contrast from pixels. stop() destroys the activity, runs the work
 * that posts and clears the global gateway, so later tests don't report into events.
 */
package app.checkout.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import designsystem.AppTheme
import org.robolectric.annotation.GraphicsMode
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.checkout.state.CoveredState
import app.checkout.state.EmptyUiState
import app.checkout.state.PaymentMethodViewEntity
import app.checkout.state.PaymentRequiredState
import app.checkout.state.UiState
import app.json2.AnalyticsEvent
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.money.Currency2
import app.money.Price
import checkout2.PaymentMethodCode
import com.valvotra.thesign.resources.Label
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram

/** The checkout's payment method section: its header action, the chosen method, the payment banners and the header's clicks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.checkout.ui"])
class PaymentMethodSectionTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, which stop()
     * destroys.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    private val events = mutableListOf<String>()

    @After
    fun stop() {
        activityController.destroy()
        // Runs the work the destroy posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        AnalyticsTracker.gateway = null
    }

    /**
     * Moves the main looper on by 200 ms so recomposition and posted work finish before the screen
     * is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Builds a CARD entity whose subtitle is "$title subtitle". A null description leaves out the
     * description line, as the BLIK step shows.
     */
    private fun method(title: String, description: String?) = PaymentMethodViewEntity(
        PaymentMethodCode.CARD,
        ThemeMediaImageItem(MediaImageLink("https://img.test/light.png", null), MediaImageLink("https://img.test/dark.png", null)),
        Label.fromText(title),
        description?.let { Label.fromText(it) },
        true,
        Label.fromText("$title subtitle"),
    )

    @Test
    fun showsTheChosenMethodAndBannersAndOpensTheMethodsOnlyWhenItMay() {
        // AnalyticsTracker.gateway is global, so stop() resets it.
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event.javaClass.simpleName }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        val paymentMethod = mutableStateOf<PaymentMethodViewEntity?>(null)
        val banner = mutableStateOf<UiState>(EmptyUiState.INSTANCE)
        val userSectionVisible = mutableStateOf(false)
        // Counts calls of the section's click lambda.
        var opened = 0
        val activity = activityController.setup().get()
        activity.setContent {
            PaymentMethodSection(paymentMethod.value, true, banner.value, userSectionVisible.value) { opened++ }
        }
        settle()
        val view = activity.window.decorView
        // No method yet: the header offers to choose one.
        assertEquals(listOf("Payment method", "Choose"), StartProgram.screenText(view))
        StartProgram.tapWord(view, "Choose", "Choose")
        assertEquals(1, opened)

        // A chosen method is shown under the header, which now offers to change it.
        paymentMethod.value = method("Card", "Pay by card")
        settle()
        assertEquals(listOf("Payment method", "Change", "Card", "Card subtitle", "Pay by card"), StartProgram.screenText(view))
        StartProgram.tapWord(view, "Change", "Change")
        assertEquals(2, opened)
        // Each allowed header tap logs one event: Choose while no method is set, Change once one
        // is.
        assertEquals(listOf("CheckoutChoosePaymentEvent", "CheckoutChangePaymentEvent"), events)

        // Part of the amount is still due: a banner with the amount above the method.
        paymentMethod.value = method("BLIK", null)
        banner.value = PaymentRequiredState(Price(BigDecimal("12.50"), Currency2("PLN")))
        settle()
        val due = StartProgram.screenText(view)
        // The due banner sits between the header and the method.
        assertEquals(listOf("Payment method", "Change", "Payment required"), due.take(3))
        // Only a prefix and the currency suffix are checked, so the format of the 12.50 amount
        // isn't pinned.
        assertTrue(due[3], due[3].startsWith("Choose a payment method for the remaining ") && due[3].endsWith("zł."))
        assertEquals(listOf("BLIK", "BLIK subtitle"), due.drop(4))

        // While the user section is open a tap on the header does nothing.
        userSectionVisible.value = true
        settle()
        StartProgram.tapWord(view, "Change", "Change")
        // Still 2, so the tap neither opened the methods nor sent an event.
        assertEquals(2, opened)

        // Gift cards cover everything: no action, no method, and a tap opens nothing.
        userSectionVisible.value = false
        banner.value = CoveredState
        settle()
        assertEquals(listOf("Payment method", "Your gift cards cover the whole amount."), StartProgram.screenText(view))
        // Tapping the header title while covered must not open anything either.
        StartProgram.tapWord(view, "Payment method", "Payment")
        assertEquals(2, opened)
        // No event came from the covered state.
        assertEquals(2, events.size)
    }

    /** In the dark theme the covered banner's icon stands out from the banner as its text does (its fixed grey was 1.8:1). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheDarkThemeTheBannersIconStandsOutFromTheBanner() {
        val activity = activityController.setup().get()
        // No method, the covered banner and the user section hidden.
        activity.setContent { AppTheme(darkTheme = true, providedValues = emptyList()) { PaymentMethodSection(null, true, CoveredState, false) {} } }
        settle()
        val view = activity.window.decorView
        val text = "Your gift cards cover the whole amount."
        // The text must reach a 3:1 contrast with its background.
        assertTrue(StartProgram.textContrast(view, text) >= 3.0)
        // The icon stands in the 24 dp before the text's 12 dp start padding, level with the text.
        val box = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow
        // Density converts dp to pixels, e.g. 12 dp is 36 px at a density of 3.
        val dp = view.resources.displayMetrics.density
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Samples a strip from 36 dp to 12 dp left of the text box, 24 dp tall and centred on it.
        // Each pixel's relative luminance plus 0.05 is the contrast term, e.g. white 1.05 over
        // black 0.05 gives 21:1.
        val drawn = ((box.left - 36 * dp).toInt() until (box.left - 12 * dp).toInt()).flatMap { x ->
            (box.center.y - 12 * dp).toInt().until((box.center.y + 12 * dp).toInt()).map { y -> Color(bitmap.getPixel(x, y)).luminance() + 0.05 }
        }
        // The most common value is taken as the banner background.
        val banner = drawn.groupingBy { it }.eachCount().maxBy { it.value }.key
        // The sample furthest from the background is taken as the icon.
        val icon = drawn.maxBy { kotlin.math.abs(it - banner) }
        // Dividing the larger term by the smaller gives the same ratio whichever of the two is
        // lighter.
        assertTrue("icon ${maxOf(icon, banner) / minOf(icon, banner)}:1", maxOf(icon, banner) / minOf(icon, banner) >= 3.0)
    }
}
