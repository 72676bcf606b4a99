/*
 * Exposes one setting from a SettingsHolder as a zero-argument function. The index given to the
 * constructor chooses which property invoke reads, and the value is read on each call rather than
 * at construction.
 */
package app.dispatch5

import kotlin.jvm.internal.Lambda

import app.value.SettingsHolder

/**
 * Extending Lambda with arity 0 and implementing Function0 lets instances go wherever a () -> Any
 * is expected.
 */
class FirstProviderGetter(val settingsHolder: SettingsHolder, val index: Int): Lambda<Any>(0), Function0<Any> {

    /**
     * Indices 0 to 28 map to fixed properties, and some repeat: 0 and 23 both read
     * screenOffTimeout. Any other index, including a negative one, reads accelerometerRotation,
     * the same as 13.
     */
    override fun invoke(): Any = when (index) {
        0 -> settingsHolder.screenOffTimeout.value
        1 -> settingsHolder.soundEffects.value
        2 -> settingsHolder.autoCaps.value
        3 -> settingsHolder.autoPunctuate.value
        4 -> settingsHolder.autoReplace.value
        5 -> settingsHolder.showPassword.value
        6 -> settingsHolder.time1224.value
        7 -> settingsHolder.skipFirstUseHints.value
        8 -> settingsHolder.userRotation.value
        9 -> settingsHolder.vibrateWhenRinging.value
        10 -> settingsHolder.transitionAnimationScale.value
        11 -> settingsHolder.skipFirstUseHints.value
        12 -> settingsHolder.touchExploration.value
        13 -> settingsHolder.accelerometerRotation.value
        14 -> settingsHolder.dtmfTone.value
        15 -> settingsHolder.endButtonBehavior.value
        16 -> settingsHolder.fontScale.value
        17 -> settingsHolder.hapticFeedback.value
        18 -> settingsHolder.touchExploration.value
        19 -> settingsHolder.modeRingerStreams.value
        20 -> settingsHolder.ringtone.value
        21 -> settingsHolder.screenBrightness.value
        22 -> settingsHolder.screenBrightnessMode.value
        23 -> settingsHolder.screenOffTimeout.value
        24 -> settingsHolder.soundEffects.value
        25 -> settingsHolder.autoCaps.value
        26 -> settingsHolder.showPassword.value
        27 -> settingsHolder.time1224.value
        28 -> settingsHolder.userRotation.value
        else -> settingsHolder.accelerometerRotation.value
    }
}
