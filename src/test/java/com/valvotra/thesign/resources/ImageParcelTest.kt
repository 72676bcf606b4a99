/*
 * Parcels a tinted resource image and query listing args through the parcel package's parcelled
 * helper and checks what comes back. The image is read both with its own CREATOR and with a
 * separately built ResourceImageCreator, and the two must agree. A tint set to null must stay
 * null.
 */
package com.valvotra.thesign.resources

import android.app.Application
import androidx.compose.ui.graphics.Color
import app.lazy2.TintColor
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.parcelled

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageParcelTest {

    @Test
    fun resourceImageKeepsItsTintThroughAParcel() {
        val tinted = Image.ResourceImage(android.R.drawable.ic_delete, TintColor(Color(0x80FF0000)))
        val back = parcelled(tinted, Image.ResourceImage.CREATOR)
        assertEquals(tinted, back)
        // The tint is compared as a Color, so its full value, alpha included, must survive the
        // parcel.
        assertEquals(Color(0x80FF0000), back.tint)
        assertEquals(back, parcelled(tinted, ResourceImageCreator()))
        assertNull(parcelled(tinted.withTint(null), Image.ResourceImage.CREATOR).tint)
    }

    @Test
    fun queryListingArgsComeBackInConstructorOrder() {
        val args = ProductListingArgs.QueryArgs("boots", "Winter boots", null)
        val back = parcelled(args, ProductListingArgs.QueryArgs.CREATOR)
        assertEquals(args, back)
        // The second constructor value becomes the title label, so the fields must be read back in
        // constructor order.
        assertEquals("Winter boots", back.title!!.resolve(org.robolectric.RuntimeEnvironment.getApplication()))
    }
}
