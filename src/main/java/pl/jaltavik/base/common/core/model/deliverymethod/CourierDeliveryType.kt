/*
 * Singleton delivery type matched when appCourier is exactly "courier"; any code is ignored.
 */
package pl.jaltavik.base.common.core.model.deliverymethod

data object CourierDeliveryType : DeliveryMethodType("courier")
