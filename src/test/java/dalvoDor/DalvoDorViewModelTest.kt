package dalvoDor

import android.app.Application
import android.os.Parcel
import app.sizechart.TableColumn
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.measure.DalvoDor
import product.measure.DalvoDorColumn

/** The size table screen shows the columns that its navigation args carried, in their order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalvoDorViewModelTest {

    private fun throughParcel(args: DalvoDorScreenArgs): DalvoDorScreenArgs {
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return DalvoDorScreenArgs.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun columnsArriveInOrderAndAnEmptyTableShowsNone() {
        val table = DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("38", "39")), DalvoDorColumn("cm", listOf("24", "24.5"))))
        val state = DalvoDorViewModel(throughParcel(DalvoDorScreenArgs(table))).state.value

        assertEquals(listOf(TableColumn("EU", listOf("38", "39")), TableColumn("cm", listOf("24", "24.5"))), state.dalvoDor)
        assertNull(state.measureInstruction)
        assertTrue(DalvoDorViewModel(DalvoDorScreenArgs(DalvoDor(null, emptyList()))).state.value.dalvoDor.isEmpty())
    }
}
