/*
 * Checks getDeliveryMethodType, which takes a courier code and an optional subtype code and
 * returns the matching delivery type object, or null when neither code is known.
 */
package pl.jaltavik.base.common.core.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeliveryMethodTypeTest {

    @Test
    fun deliveryMethodIsFoundByCourierOrSubtypeCode() {
        // The courier code alone is enough: PARCELSHOP gives InpostDeliveryType.
        assertEquals(InpostDeliveryType, getDeliveryMethodType("PARCELSHOP"))
        assertEquals(InpostDeliveryType, getDeliveryMethodType(null, "inpost"))
        assertEquals(InStoreDeliveryType, getDeliveryMethodType(null, "storePickup"))
        assertEquals(CourierDeliveryType, getDeliveryMethodType("courier"))
        // Both match: the subtype comes first, as supportedDeliveryTypes orders them.
        assertEquals(InpostDeliveryType, getDeliveryMethodType("courier", "inpost"))
        // Two unknown codes give null rather than an exception.
        assertNull(getDeliveryMethodType("drone", "unknown"))
    }
}
