/*
 * Composes a Box at (30, 20) px whose size comes from a state, drawn through SkeletonShimmerDrawer
 * into a SkeletonArea while SkeletonAnimationRunner drives the shared RequestBuilder's Animatable.
 * After each size change it reads what the drawer recorded: bounds, offset, gradient width and
 * last size.
 */
package app.skeleton

import android.app.Application
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.LocalDensity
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
import shimmer.RequestBuilder

/** The skeleton shimmer: the drawer records where its element sits and how wide the sweep is, the runner drives the sweep to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.skeleton"])
class SkeletonShimmerDrawerTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * 500 ms of looper time outlasts the 300 ms tween, so the sweep has ended when values are
     * read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun eachSizeSetsItsSweepAndAnEmptySizeKeepsTheLastOne() {
        val area = SkeletonArea(baseOffset = 10f)
        val effect = RequestBuilder(
            Animatable(0f),
            tween(300),
            LinearGradient(0f, 0f, 100f, 0f, intArrayOf(0, -1), null, Shader.TileMode.CLAMP),
            Matrix(),
            Paint(),
        )
        val sizePx = mutableStateOf(Size(100f, 40f))
        val activity = activityController.setup().get()
        activity.setContent {
            // The pixel sizes go through the density as dp, so the element gets exactly these
            // pixel values on any screen.
            val density = LocalDensity.current
            val size = sizePx.value
            // Keyed on Unit, the runner starts once and is not restarted by size changes.
            LaunchedEffect(Unit) { SkeletonAnimationRunner(effect).run() }
            with(density) {
                Box(
                    Modifier.offset(x = 30f.toDp(), y = 20f.toDp())
                        .size(size.width.toDp(), size.height.toDp())
                        .then(SkeletonShimmerDrawer(area, effect))
                )
            }
        }
        settle()
        assertEquals(Size(100f, 40f), area.bounds.size)
        assertEquals(Offset(30f, 20f), area.bounds.topLeft)
        // The offset is half the element's size, 100/2 and 40/2, not its position.
        assertEquals(Offset(50f, 20f), area.offset)
        // Width plus the area's baseOffset: 100 + 10.
        assertEquals(110f, area.gradientWidth, 0.01f)
        assertEquals(1f, effect.animatable.value)

        sizePx.value = Size(200f, 60f)
        settle()
        assertEquals(Size(200f, 60f), area.lastSize)
        // Half of 200 by 60, and 200 + 10 below.
        assertEquals(Offset(100f, 30f), area.offset)
        assertEquals(210f, area.gradientWidth, 0.01f)

        sizePx.value = Size(0f, 0f)
        settle()
        // A zero size empties the bounds but leaves lastSize and the gradient width at their 200
        // by 60 values.
        assertTrue(area.bounds.isEmpty)
        assertEquals(Size(200f, 60f), area.lastSize)
        assertEquals(210f, area.gradientWidth, 0.01f)
    }
}
