/*
 * Singleton delivery type that matches the courier identifier "courier".
 */
package pl.jaltavik.base.common.core.model

object CourierDeliveryType : DeliveryMethodType("courier")
