package pl.jaltavik.esizeme.presentation

/**
 * Shared between the screens that show the user's scans: each registers a reload under its source
 * (a later one replaces it), and a change to the scans reloads them all.
 */
class ScanReloadViewModel {
    private val callbacks = mutableMapOf<ReloadSource, () -> Unit>()

    fun register(source: ReloadSource, callback: () -> Unit) {
        callbacks[source] = callback
    }

    fun notifyChanged() {
        callbacks.values.toList().forEach { it() }
    }
}
