/*
 * Tests the gift card form through a subclass that replaces the network submit with a recorder.
 * Intents go in through handleIntent, and the outcome is read from uiState and the recorded
 * submissions. A completable reply lets the second test hold the submit open while a second Done
 * arrives.
 */
package giftcard

import android.app.Application
import android.os.Looper
import bff.noOp
import kotlinx.coroutines.CompletableDeferred
import org.robolectric.RuntimeEnvironment
import com.valvotra.thesign.resources.Label
import parcel.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift card form keeps digits only, requires both fields, and submits the typed values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCardViewModelTest {

    private val navigator = noOp<AppNavigator>()

    private fun text(label: Label?) = label?.resolveText(RuntimeEnvironment.getApplication())

    /**
     * submitGiftCard records its arguments, suspends on reply when one is set, and returns ok,
     * which onSubmitResult stores in result.
     */
    private class Form(navigator: AppNavigator) : GiftCardViewModel(navigator) {
        val submitted = mutableListOf<Pair<String, String>>()
        var result: Any? = null
        var reply: CompletableDeferred<Unit>? = null
        override suspend fun submitGiftCard(cardNumber: String, cardPin: String): Any {
            submitted += cardNumber to cardPin
            reply?.await()
            return "ok"
        }
        override fun onSubmitResult(any: Any) { result = any }
    }

    @Test
    fun blankFieldsGetRequiredErrorsAndFilledOnesAreSubmitted() {
        val form = Form(navigator)
        // Both inputs contain a non-digit, and the Done below reports both fields as required, so
        // neither change was kept.
        form.handleIntent(OnCardNumberInputChanged("12a"))
        form.handleIntent(OnCardPinInputChanged("4x"))
        form.handleIntent(KeyboardActionDone)
        // Idling runs the work started by Done on the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter the card number", text(form.uiState.value.cardNumberFormField.error))
        assertEquals("Enter the PIN", text(form.uiState.value.cardPinFormField.error))
        // The number alone is not enough.
        form.handleIntent(OnCardNumberInputChanged("1234"))
        form.handleIntent(KeyboardActionDone)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<String, String>>(), form.submitted)

        form.handleIntent(OnCardPinInputChanged("99"))
        form.handleIntent(KeyboardActionDone)
        shadowOf(Looper.getMainLooper()).idle()
        // With both fields filled, the typed values go out once, the result reaches onSubmitResult
        // and both errors are cleared.
        assertEquals(listOf("1234" to "99"), form.submitted)
        assertEquals("ok", form.result)
        assertNull(form.uiState.value.cardNumberFormField.error)
        assertNull(form.uiState.value.cardPinFormField.error)
    }

    @Test
    fun aSecondDoneWhileSubmittingSendsNothingMore() {
        val form = Form(navigator)
        form.reply = CompletableDeferred()
        form.handleIntent(OnCardNumberInputChanged("1234"))
        form.handleIntent(OnCardPinInputChanged("99"))
        form.handleIntent(KeyboardActionDone)
        shadowOf(Looper.getMainLooper()).idle()
        // The first submit is still suspended on reply, so this second Done must not start
        // another.
        form.handleIntent(KeyboardActionDone)
        shadowOf(Looper.getMainLooper()).idle()
        form.reply!!.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the reply completes there is still one recorded submission and one result.
        assertEquals(listOf("1234" to "99"), form.submitted)
        assertEquals("ok", form.result)
    }
}
