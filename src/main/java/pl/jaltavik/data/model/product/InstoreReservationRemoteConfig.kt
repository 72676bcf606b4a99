/*
 * A singleton holding one compile-time string constant, KEY, usable in annotations and when
 * branches.
 */
package pl.jaltavik.data.model.product

object InstoreReservationRemoteConfig {
    const val KEY = "instore_reservation"
}
