/*
 * Formats a parcel locker address as two display lines.
 */
@file:JvmName("ParcelLockerAddressKt")

package pl.jaltavik.base.common.core.model

/**
 * Adds "/flat" only when a flat number is set. For example, "Main", "5" and "2" give "Main 5/2".
 */
fun ParcelLockerAddress.getFirstLine() =
    "$street $buildingNumber${if (flatNumber.isNotEmpty()) "/$flatNumber" else ""}"
fun ParcelLockerAddress.getSecondLine() =
    "$postcode $city"
