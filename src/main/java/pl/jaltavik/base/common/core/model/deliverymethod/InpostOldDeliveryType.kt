/*
 * Legacy InPost type, matched by appCourier PARCELSHOP or exact code "inpost".
 */
package pl.jaltavik.base.common.core.model.deliverymethod

data object InpostOldDeliveryType : ParcelShopOldDeliveryType("inpost")
