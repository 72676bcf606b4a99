package welvelix

import app.analytics.AnalyticsEvent
import app.assets.Hasher
import app.value.ConfigValue
import app.value.SettingsHolder

/**
 * Collects device signals and returns those signals in a hashed format.
 */
internal class WelveLixCollector(
    val fpSignalsProvider: SettingsHolder,
    deviceIdSignalsProvider: AnalyticsEvent,
) {
    companion object {
        /**
         * Method to perform hashing of a set of signals.
         * @receiver the [Hasher] instance used for hashing
         */
        @JvmStatic
        fun Hasher.hashSignals(signals: List<ConfigValue>): String =
            hash(signals.joinToString(separator = "", transform = SignalValueExtractor))
    }
}
