package app.activatecard

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import bff.noOp
import giftcard.GiftCardViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import parcel.AppNavigator
import java.time.Duration
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The gift card activation's form hands its intents to the gift card view model (letters refused, the card
 * submitted), and its success sheet shows while the activation is recorded and closes
 * through its close button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.activatecard"])
class ActivateCardScreensTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The activation's form over the built view model; a submitted card counts as activated. */
    private class Activation(navigator: AppNavigator) : GiftCardViewModel(navigator) {
        val submitted = mutableListOf<Pair<String, String>>()
        val activated = mutableStateOf(false)
        override suspend fun submitGiftCard(cardNumber: String, cardPin: String): Any {
            submitted += cardNumber to cardPin
            return Unit
        }
        override fun onSubmitResult(any: Any) { activated.value = true }
    }

    @After
    fun stop() {
        activityController.destroy()
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formSubmitsTheCardAndTheSuccessSheetCloses() {
        val vm = Activation(noOp())
        var backs = 0
        var closes = 0
        val activity = activityController.setup().get()
        activity.setContent {
            val state by vm.uiState.collectAsState()
            ActivateCardScreens.FormScreen(state, vm::handleIntent) { backs++ }
            ActivateCardScreens.SuccessDialog(vm.activated.value) { closes++; vm.activated.value = false }
        }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun text() = StartProgram.screenText(activity.window.decorView)
        fun node(tag: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun type(tag: String, value: String) { node(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(value)); idle() }
        fun submit() { node("addGiftCardSubmitButton").config[SemanticsActions.OnClick].action!!(); idle() }
        idle()
        assertTrue(text().containsAll(listOf("Activate gift card", "Card number", "PIN")))
        assertTrue("Your gold membership is active" !in text())

        type("addGiftCardCardNumberInput", "12ab")
        assertEquals("", node("addGiftCardCardNumberInput").config[SemanticsProperties.EditableText].text)
        type("addGiftCardCardNumberInput", "5678")

        // The submit button's spinner animates without end: from here frames run only as the clock is moved on.
        type("addGiftCardCardPinInput", "4321")
        ShadowChoreographer.setPaused(true)
        submit()
        fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        frames()
        assertEquals(listOf("5678" to "4321"), vm.submitted)
        assertTrue(vm.activated.value)

        // The success sheet opens in its own window, with the message and its close button.
        val sheet = ShadowDialog.getLatestDialog()!!
        val sheetView = sheet.window!!.decorView
        assertTrue(StartProgram.screenText(sheetView).containsAll(listOf("Your gold membership is active", "Close")))
        composeRoot(sheetView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Close" } }
            .config[SemanticsActions.OnClick].action!!()
        frames()
        assertEquals(1, closes)
        assertEquals(0, backs)
        assertTrue(!sheet.isShowing)
        activity.setContent {}
        frames()
    }
}
