/*
 * Checks that each kind of Label survives a parcel as itself and resolves to the same text
 * afterwards. The local helper writes with writeParcelable, which records the concrete class, and
 * reads with Label's class loader, so a subclass returns as that subclass.
 */
package com.valvotra.thesign.resources

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelParcelTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun parcelled(label: Label): Label {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(label, 0)
            parcel.setDataPosition(0)
            // The !! makes a null read fail the test at once.
            return parcel.readParcelable<Label>(Label::class.java.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun labelsTravelInAParcelAndResolveTheSame() {
        val labels = listOf(
            "Gift card".label,
            Label.fromResource(android.R.string.ok),
            ResourceDoubleLabel(android.R.string.cancel, "x".label),
        )
        for (label in labels) {
            val back = parcelled(label)
            assertEquals(label, back)
            assertEquals(label.resolve(context), back.resolve(context))
        }
        // The resource label must resolve to the context's string for that id.
        assertEquals(context.getString(android.R.string.ok), labels[1].resolve(context))
        // The empty label reports itself as empty and still resolves to an empty string after a
        // parcel.
        assertFalse(Label.EMPTY.isNotEmpty())
        assertEquals("", parcelled(Label.EMPTY).resolve(context))
    }

    @Test
    fun aResourceLabelKeepsANullArgumentInPlace() {
        // A null sits among the format arguments; equality after the round trip shows that it and
        // the x after it keep their places.
        val label = Label.fromResource(android.R.string.ok, null, "x")
        assertEquals(label, parcelled(label))
    }
}
