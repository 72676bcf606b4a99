package dalvoDor

import android.app.Application
import android.os.Parcel
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.sizechart.TableColumn
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import product.measure.ProductMeasureInstruction
import product.measure.ProductMeasureInstructionStep

/** The size table screen shows the columns that its navigation args carried, in their order, and their measuring instruction. */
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
    fun columnsArriveInOrderWithTheirMeasuringInstruction() {
        val image = MediaImageLink("https://img/foot.png", null)
        val instruction = ProductMeasureInstruction("How to measure", ThemeMediaImageItem(image, image),
            listOf(ProductMeasureInstructionStep("Heel", "Stand at the wall", "A")))
        val table = DalvoDor(instruction, listOf(DalvoDorColumn("EU", listOf("38", "39")), DalvoDorColumn("cm", listOf("24", "24.5"))))
        val state = DalvoDorViewModel(throughParcel(DalvoDorScreenArgs(table))).state.value

        assertEquals(listOf(TableColumn("EU", listOf("38", "39")), TableColumn("cm", listOf("24", "24.5"))), state.dalvoDor)
        assertEquals(instruction, state.measureInstruction)
    }
}
