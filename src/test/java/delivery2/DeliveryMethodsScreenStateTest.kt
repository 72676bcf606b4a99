/*
 * Builds a DeliveryMethodsScreenState from four hand-made rows and checks what it derives from
 * them: each row's formatted price, which rows keep an unavailability reason, the merged
 * unavailability text, and the parcel-shop grouping by method id and payment type. Each row comes
 * from the row helper, so only the id, type, availability, reason and cost differ between rows.
 */
package delivery2

import android.app.Application
import app.cart2.CartDeliveryCostInfo
import app.money.Currency2
import app.money.Price
import app.pricing.PriceLabelType
import checkout2.DeliveryMethod
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodType
import checkout2.DeliveryMethodId
import checkout2.DeliveryMethodsPerStore
import checkout2.Logo
import checkout2.PaymentDeliveryType
import com.valvotra.thesign.resources.Label
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The delivery method list: each row's price label and unavailability text, and the parcel shops grouped by method. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryMethodsScreenStateTest {

    /**
     * Wraps one per-store entry in a view entity. A non-null cost is parsed as a BigDecimal and
     * priced in PLN with an exact label, and a null cost leaves the cost info null. The id serves
     * as the method's id, code, name and label.
     */
    private fun row(id: String, type: DeliveryMethodType, available: Boolean, reason: String?, cost: String?) =
        DeliveryMethodViewEntity(
            DeliveryMethodsPerStore(
                DeliveryMethodId(id), available, PaymentDeliveryType.ONLINE, reason,
                cost?.let { CartDeliveryCostInfo(Price(BigDecimal(it), Currency2("PLN")), PriceLabelType.EXACT) },
            ),
            DeliveryMethod(DeliveryMethodId(id), DeliveryMethodCode(id), id, "", Logo("l", "d"), type, null),
            Label.fromText(id), null, false, null, null,
        )

    @Test
    fun rowsFormatTheirCostShowOnlyReasonsOfUnavailableMethodsAndGroupParcelShops() {
        // The two dpd rows share an id. Across the three unavailable rows, Too heavy appears twice
        // and Too far once.
        val state = DeliveryMethodsScreenState(
            listOf(
                row("dpd", DeliveryMethodType.PARCELSHOP, true, "not shown", "12.99"),
                row("dpd", DeliveryMethodType.PARCELSHOP, false, "Too heavy", null),
                row("shop", DeliveryMethodType.INSTORE, false, "Too heavy", "0"),
                row("far", DeliveryMethodType.INSTORE, false, "Too far", null),
            ),
            showChooseOtherInstoreButton = false,
            dialogState = null,
        )
        val context = RuntimeEnvironment.getApplication()

        assertEquals("12,99\u00A0zł", state.deliveryMethods[0].price!!.resolve(context))
        assertNull(state.deliveryMethods[1].price)
        assertNull(state.deliveryMethods[0].unavailabilityDescription)
        // Only unavailable rows contribute, a repeated reason appears once, and reasons are joined
        // by a blank line. So the three unavailable rows give two paragraphs.
        assertEquals("Too heavy\n\nToo far", state.unavailabilityText)
        // Every row is ONLINE, so the only parcel-shop key is dpd, holding both of its rows. COD
        // matches no row and yields null.
        assertEquals(listOf(DeliveryMethodId("dpd")), state.groupParcelShopsByDeliveryMethodId(PaymentDeliveryType.ONLINE)!!.keys.toList())
        assertEquals(2, state.groupParcelShopsByDeliveryMethodId(PaymentDeliveryType.ONLINE)!!.getValue(DeliveryMethodId("dpd")).size)
        assertNull(state.groupParcelShopsByDeliveryMethodId(PaymentDeliveryType.COD))
    }
}
