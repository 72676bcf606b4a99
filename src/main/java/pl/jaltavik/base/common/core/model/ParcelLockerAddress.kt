/*
 * Parcel locker address. Every field defaults to an empty string, so an instance can be built with
 * no arguments. The extension functions read these fields to build display lines.
 */
package pl.jaltavik.base.common.core.model

data class ParcelLockerAddress(
        val city: String = "",
        val street: String = "",
        val buildingNumber: String = "",
        val flatNumber: String = "",
        val postcode: String = "",
        val locationDescription: String = "",
        val logoUrl: String = "",
        val logoTitle: String = "",
        val addressLine1: String = "",
        val addressLine2: String = "",
        val formattedAddrInfo: String = "")
