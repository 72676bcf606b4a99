/*
 * Checks that resolving a product's view state while composing turns its photo source into the
 * photo of the resulting ProductDataState, and that an unknown kind of source throws. The composed
 * content appends each resolved state to a list. The main looper is idled so the composition runs
 * before the assertions read that list. The failing case gets a second activity, and its exception
 * is caught from setContent and the idle call inside runCatching.
 */
package app.ui.state

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.lazy2.IllegalArgumentFailure
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.eobuwieapp.R
import product.card.ProductDataState

/** A product's view state resolves its photo while composing: a loaded photo as it is, the default one as the logo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDataViewStateTest {

    /**
     * Only the photo varies between calls; the title "Shoe" and description "Leather" are fixed,
     * and the three null arguments are never checked.
     */
    private fun state(photo: ImageSource) =
        ProductDataViewState(Label.fromText("Shoe"), Label.fromText("Leather"), null, photo, null, null)

    @Test
    fun photosResolveToTheirImagesAndAnUnknownSourceFails() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val async = Image.AsyncImage("https://img.example/shoe.jpg")
        val resolved = mutableListOf<ProductDataState>()
        activity.setContent {
            // resolve runs during composition, so the list fills only once the looper is idled
            // below; only indices 0 and 1 are read afterwards.
            resolved += state(AsyncPhotoState(async)).resolve()
            resolved += state(ResourceImageSource.DEFAULT).resolve()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(async, resolved[0].photo)
        assertEquals(Label.fromText("Leather"), resolved[0].description)
        // The default resource source must come out as a ResourceImage holding the logo_w drawable
        // id; the cast throws if it is any other Image.
        assertEquals(R.drawable.logo_w, (resolved[1].photo as Image.ResourceImage).resId)
        val other = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val failure = runCatching {
            // An anonymous ImageSource subclass is a kind that resolve does not handle, so
            // composing it throws.
            other.setContent { state(object : ImageSource() {}).resolve() }
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentFailure)
    }
}
