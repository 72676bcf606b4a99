package pl.valvotra.modivoapp

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import koin.KoinSetup
import org.junit.After
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program under Robolectric: Koin is started by the program's own koin.KoinSetup with
 * app.di9.AppModules (what App.onCreate does; App is not in the build), then MainActivity
 * is created, started and resumed. Prints the text of the first screen and writes its screenshot
 * to target/start-screen.png. Run with `mvn -Pstart test`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun start() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        println("== First screen's text:")
        screenText(activity.window.decorView).forEach { println(it) }
        val file = File("target/start-screen.png")
        screenshot(activity.window.decorView, file)
        println("== Screenshot: ${file.absolutePath}")
    }

    companion object {
        /** The texts that the composed screen shows, in layout order. */
        fun screenText(root: View): List<String> = composeRoots(root).flatMap { composeRoot ->
            composeRoot.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
            }
        }

        fun screenshot(view: View, file: File) {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * The contrast ratio (1 to 21) between the colour of the text node showing [text] and the colour drawn most
         * within its bounds when [view] draws (native graphics), as the eye reads it from the screen.
         */
        fun textContrast(view: View, text: String): Double {
            composeRoot(view)!!.measureAndLayoutForTest()
            val node = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            val layouts = mutableListOf<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val box = node.boundsInWindow
            val drawn = (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> bitmap.getPixel(x, y) } }
            val lum = listOf(layouts.single().layoutInput.style.color, Color(drawn.groupingBy { it }.eachCount().maxBy { it.value }.key))
                .map { it.luminance() + 0.05 }
            return lum.max() / lum.min()
        }

        /** The first Compose root under [view], as the screen tests look their nodes up. */
        fun composeRoot(view: View): ViewRootForTest? = composeRoots(view).firstOrNull()

        /** Taps the middle of [word] in the text node [text], as a finger would, and lets the frames it sets off run. */
        fun tapWord(view: View, text: String, word: String) {
            // A change of content is laid out when the view draws, which the test's window never does.
            composeRoot(view)!!.measureAndLayoutForTest()
            val node = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            val layouts = mutableListOf<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val box = layouts.single().getBoundingBox(text.indexOf(word) + word.length / 2)
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                val event = MotionEvent.obtain(time, time + 10, action, node.boundsInRoot.left + box.center.x, node.boundsInRoot.top + box.center.y, 0)
                composeRoot(view)!!.view.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }

        /**
         * A nav controller on [activity] whose graph holds [start], [stack] and [unvisited]; it navigates to each
         * route of [stack] in order, so that the last one stands on top, above the ones before it and [start].
         */
        fun backStackController(
            activity: ComponentActivity, vararg stack: String, start: String = "start", unvisited: List<String> = emptyList(),
        ): NavHostController = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = start) { (listOf(start) + stack + unvisited).forEach { composable(it) {} } }
            stack.forEach { navigate(it) }
        }

        private fun composeRoots(view: View): List<ViewRootForTest> = when {
            view is ViewRootForTest -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
