package app.constants

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import org.robolectric.annotation.GraphicsMode

/** The text measurer block: digits measured as "0", letters as one string, one width cache kept apart by style, line heights. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.constants"])
class ComposableBlockTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun measuresDigitsAsZerosLettersTogetherAndLinesByTheStyle() {
        val block = ComposableBlock()
        val activity = activityController.setup().get()
        activity.setContent { block.initialize() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val body = block.bodySMeasurer
        val caption = block.captionMeasurer
        fun dp(px: Float) = with(block.localDensity) { px.toDp().value }

        // Every digit is as wide as "0"; separators count on their own; letters are one string.
        assertEquals(block.measureTextWidth("0000,", body), block.measureTextWidth("1,250", body), 0.001f)
        assertEquals(dp(4 * body.measureWidth("0") + body.measureWidth(" ") + body.measureWidth(".")), block.measureTextWidth("9 87.6", body), 0.001f)
        assertEquals(dp(body.measureWidth("size") + 2 * body.measureWidth("0")), block.measureTextWidth("si42ze", body), 0.001f)
        assertEquals(0f, block.measureTextWidth("", caption), 0f)

        // Both measurers write to one cache, each under its own style's prefix.
        block.measureTextWidth("12", caption)
        assertTrue(block.phraseWidthCache.keys.containsAll(listOf("BODY_S0", "BODY_S,", "BODY_Ssize", "CAPTION0")))

        // One line is the font's full height; each further line adds the style's line height; none or fewer give 0.
        val one = body.measureHeight(1)
        assertEquals(dp(body.lineHeight), one, 0.001f)
        assertEquals(dp(body.lineHeight + 2 * body.fontSizePx), body.measureHeight(3), 0.001f)
        assertEquals(0f, body.measureHeight(0), 0f)
    }
}
