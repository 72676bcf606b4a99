/*
 * Renders DisplayImage in a Robolectric ComponentActivity with native graphics and drives it
 * through two mutable states, one for the image and one for its description. Each result is read
 * back from the merged Compose semantics tree and, for the tint, from pixels drawn into a bitmap.
 * Every state change is followed by settle(), which lets the main looper run so that recomposition
 * and drawing finish before the checks. The report callback is counted across all the changes to
 * show it fires only for the first draw.
 */
package app.image2

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.lazy2.TintColor
import com.valvotra.thesign.resources.Image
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
import pl.jaltavik.eobuwieapp.R
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** `DisplayImage`: a bundled image is drawn (tinted or not) and reports once; an animated one draws nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.image2"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisplayImageTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        // Idling after destroy runs the main-looper tasks that destroy posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the main looper's clock by 200 ms, running every task due in that time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Reads the merged semantics tree; nodes without a content description add nothing, so an
     * image that draws nothing gives an empty list. The !! fails the test if the view has no
     * compose root.
     */
    private fun descriptions(view: View): List<String> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun bundledImagesAreDrawnAndReportOnceAnimatedOnesDrawNothing() {
        val image = mutableStateOf<Image>(Image.ResourceImage(R.drawable.ic_info, null))
        val label = mutableStateOf("info")
        var reports = 0
        // setup() moves the activity through create, start and resume, so setContent composes into
        // a live window.
        val activity = activityController.setup().get()
        activity.setContent {
            DisplayImage(Modifier, Modifier, ImageOptions(contentDescription = label.value), image.value, { reports++ })
        }
        settle()
        val view = activity.window.decorView
        assertEquals(listOf("info"), descriptions(view))
        assertEquals(1, reports)

        // A recomposition with new options does not report again; a tinted image is drawn with the caller's description.
        label.value = "info again"
        settle()
        assertEquals(listOf("info again"), descriptions(view))
        assertEquals(1, reports)
        image.value = Image.ResourceImage(R.drawable.ic_close, TintColor(Color.Red))
        settle()
        assertEquals(listOf("info again"), descriptions(view))
        // The grey square is drawn in the tint's red.
        val drawn = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(drawn))
        // Scans pixels in row-major order, with x = it % width and y = it / width; with a width of
        // 100, it = 250 is the pixel (50, 2). The scan stops at the first pixel that is exactly
        // opaque red.
        assertTrue((0 until drawn.width * drawn.height).any { drawn.getPixel(it % drawn.width, it / drawn.width) == android.graphics.Color.RED })

        // The animated kind has no drawing here: nothing is shown and nothing reported.
        image.value = Image.AnimatedImage
        settle()
        assertEquals(emptyList<String>(), descriptions(view))
        assertEquals(1, reports)
    }
}
