package app.ui.lambda

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.navigation.args.withArgs
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram

/** The reviews explanation screen shows its title and the HTML text its args hand on, through app.di.AppModules' view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.lambda"])
class ProductReviewsExplanationScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun shown(info: String): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = ProductReviewsExplanationScreen().withArgs(ProductReviewsExplanationScreenArgs(info))
        activity.setContent { screen.Content() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return StartProgram.screenText(activity.window.decorView).map(String::trim)
    }

    @Test
    fun showsTheTitleAndTheHtmlTextEvenWithAnUnclosedTag() {
        startKoin { modules(app.di.AppModules.appModule) }
        val title = "About reviews"
        assertEquals(listOf("Back", title, "Reviews are checked.\nOnly buyers write them."),
            shown("<p>Reviews are <b>checked</b>.</p><p>Only buyers write them.</p>"))
        assertEquals(listOf("Back", title, "Ratings are averaged"), shown("Ratings are <i>averaged"))
    }
}
