package pl.jaltavik.base.common.core.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeliveryMethodTypeTest {

    @Test
    fun deliveryMethodIsFoundByCourierOrSubtypeCode() {
        assertEquals(InpostDeliveryType, getDeliveryMethodType("PARCELSHOP"))
        assertEquals(InpostDeliveryType, getDeliveryMethodType(null, "inpost"))
        assertEquals(InStoreDeliveryType, getDeliveryMethodType(null, "storePickup"))
        assertEquals(CourierDeliveryType, getDeliveryMethodType("courier"))
        assertNull(getDeliveryMethodType("drone", "unknown"))
    }
}
