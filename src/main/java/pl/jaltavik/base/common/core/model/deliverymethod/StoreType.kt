/*
 * Open store subtype fixed to appCourier INSTORE, matching that or its own code.
 */
package pl.jaltavik.base.common.core.model.deliverymethod

private const val IN_STORE = "INSTORE"

open class StoreType(code: String) : DeliveryMethodSubtype(IN_STORE, code)
