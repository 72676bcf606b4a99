/*
 * In-store delivery subtype that fixes appCourier to INSTORE and takes code from the caller.
 */
package pl.jaltavik.base.common.core.model

abstract class StoreType(
    code: String
) : DeliveryMethodSubtype(
    appCourier = "INSTORE",
    code = code
)
