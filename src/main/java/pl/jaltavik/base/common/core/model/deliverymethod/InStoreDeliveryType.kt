/*
 * Store pickup type, matched by appCourier INSTORE or code "storePickup".
 */
package pl.jaltavik.base.common.core.model.deliverymethod

object InStoreDeliveryType : StoreType("storePickup")
