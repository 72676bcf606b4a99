package app.checkout.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.checkout.state.EmptyUiState
import app.checkout.state.PaymentMethodViewEntity
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import checkout2.PaymentMethodCode
import com.valvotra.thesign.resources.Label
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram

/** The payment method section's restart lambda: it composes the section with the values it captured. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.checkout.ui"])
class PanelContentTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun composesTheSectionWithItsCapturedValues() {
        val method = PaymentMethodViewEntity(
            PaymentMethodCode.CARD,
            ThemeMediaImageItem(MediaImageLink("https://img.test/light.png", null), MediaImageLink("https://img.test/dark.png", null)),
            Label.fromText("Card"),
            null,
            true,
            Label.fromText("Card subtitle"),
        )
        val lambda = mutableStateOf(PanelContent(null, true, EmptyUiState.INSTANCE, false, { }, 0))
        var opened = 0
        val activity = activityController.setup().get()
        activity.setContent { lambda.value.invoke(currentComposer, 0) }
        settle()
        val view = activity.window.decorView
        assertEquals(listOf("Payment method", "Choose"), StartProgram.screenText(view))

        lambda.value = PanelContent(method, true, EmptyUiState.INSTANCE, false, { opened++ }, 0)
        settle()
        assertEquals(listOf("Payment method", "Change", "Card", "Card subtitle"), StartProgram.screenText(view))
        StartProgram.tapWord(view, "Change", "Change")
        assertEquals(1, opened)

        // Captured while the user section is open: the tap opens nothing.
        lambda.value = PanelContent(method, true, EmptyUiState.INSTANCE, true, { opened++ }, 0)
        settle()
        StartProgram.tapWord(view, "Change", "Change")
        assertEquals(1, opened)
    }
}
