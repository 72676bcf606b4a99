/*
 * Turns a signal into its string form and serves as the join transform in hashSignals.
 */
package welvelix

import app.value.ConfigValue

internal object SignalValueExtractor : (ConfigValue) -> CharSequence {
    override fun invoke(signal: ConfigValue): CharSequence = signal.asString()
}
