/*
 * Singleton store-pickup delivery type with the identifier "storePickup", built on StoreType.
 */
package pl.jaltavik.base.common.core.model

object InStoreDeliveryType : StoreType("storePickup")
