/*
 * Holds the fixed key string that names this setting in remote configuration.
 */
package pl.jaltavik.data.model.product

object ProductFenteRoRemoteConfig {
    const val KEY = "instore_availability"
}
