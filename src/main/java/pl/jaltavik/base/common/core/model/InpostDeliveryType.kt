/*
 * Singleton delivery type with the identifier "inpost", built on ParcelShopType.
 */
package pl.jaltavik.base.common.core.model

object InpostDeliveryType : ParcelShopType("inpost")
