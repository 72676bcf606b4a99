/*
 * Starts Koin through KoinSetup, builds screen args by writing them to a Parcel and reading them
 * back through CREATOR, and checks the text that the resolved view model holds in its state. The
 * parcel round trip puts the args through the same CREATOR used when they are restored.
 */
package productreviewsexplanation

import android.app.Application
import android.os.Parcel
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The reviews explanation screen's view model, from Koin started as the program starts it: it shows
 * the text its navigation args carried; args restored without text show an empty one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsExplanationViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Writes with [write], rewinds to position 0 so CREATOR reads from the start, and recycles the
     * parcel once the args are built.
     */
    private fun throughParcel(write: (Parcel) -> Unit): ProductReviewsExplanationScreenArgs {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return ProductReviewsExplanationScreenArgs.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun showsTheTextItsArgsCarried() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val info = "<p>Reviews come from <b>verified</b> buyers.</p><p>Ratings are averaged.</p>"
        val args = throughParcel { ProductReviewsExplanationScreenArgs(info).writeToParcel(it, 0) }

        val viewModel = koin.get<ProductReviewsExplanationViewModel> { parametersOf(args) }
        assertEquals(info, viewModel.state.value)

        // A parcel holding only a null string stands for args saved without text; the view model
        // turns it into an empty string.
        val empty = throughParcel { it.writeString(null) }
        assertEquals("", koin.get<ProductReviewsExplanationViewModel> { parametersOf(empty) }.state.value)
    }
}
