/*
 * Checks that the args class's creator reads exactly what writeToParcel writes. Two instances
 * written back to back must read back in order and leave nothing over. An instance stored in a
 * Bundle must also survive the Bundle's own parcelling. The second instance has an empty second
 * URL, which must come back equal.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalreNoLandingPageArgsTest {

    @Test
    fun twoLandingPagesComeBackInTurnWithTheirUrlsInOrder() {
        val first = JalreNoLandingPageArgs("https://shop.example/club", "https://shop.example/club/me")
        val second = JalreNoLandingPageArgs("https://shop.example/club", "")
        val parcel = Parcel.obtain()
        try {
            first.writeToParcel(parcel, 0)
            second.writeToParcel(parcel, 0)
            // Rewinds to the start; without this, the creator would read from the end of the
            // written data.
            parcel.setDataPosition(0)
            assertEquals(first, JalreNoLandingPageArgs.CREATOR.createFromParcel(parcel))
            assertEquals(second, JalreNoLandingPageArgs.CREATOR.createFromParcel(parcel))
            // No bytes left over shows that each read consumed exactly what its write produced.
            assertEquals(0, parcel.dataAvail())
        } finally {
            // Parcels come from a pool, so each one is recycled even when an assertion fails.
            parcel.recycle()
        }
        // As saved screen arguments come back: through a bundle, by the class's own creator.
        val bundle = Bundle().apply { putParcelable("args", first) }
        val back = Parcel.obtain()
        try {
            bundle.writeToParcel(back, 0)
            back.setDataPosition(0)
            val restored = Bundle.CREATOR.createFromParcel(back)
            // The restored bundle needs a class loader that can find the args class before
            // getParcelable unparcels it.
            restored.classLoader = JalreNoLandingPageArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            assertEquals(first, restored.getParcelable<JalreNoLandingPageArgs>("args"))
        } finally {
            back.recycle()
        }
    }
}
