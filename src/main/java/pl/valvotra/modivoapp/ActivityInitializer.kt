package pl.valvotra.modivoapp

/**
 * Run by MainActivity.onCreate before its content is set.
 */
class ActivityInitializer {
    fun initialize() {
    }
}
