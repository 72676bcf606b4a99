/*
 * Legacy DPD parcel-shop type, matched by appCourier PARCELSHOP or code "dpdparcelshop".
 */
package pl.jaltavik.base.common.core.model.deliverymethod

data object DpdParcelShopDeliveryType : ParcelShopOldDeliveryType("dpdparcelshop")
