/*
 * Exposes a single SettingsHolder setting as a zero-argument function whose constructor index
 * selects the property. invoke reads that property's value on every call.
 */
package app.dispatch5

import kotlin.jvm.internal.Lambda

import app.value.SettingsHolder

/**
 * Being a Function0 through Lambda of arity 0, an instance can be passed directly as a () -> Any
 * provider.
 */
class SecondProviderGetter(val settingsHolder: SettingsHolder, val index: Int): Lambda<Any>(0), Function0<Any> {

    /**
     * Several indices share a property: 21 and 23 both read adbEnabled, and 11 to 13 repeat at 25
     * to 27. Any index outside 0 to 28 reads bluetoothOn, the same as 14.
     */
    override fun invoke(): Any = when (index) {
        0 -> settingsHolder.vibrateWhenRinging.value
        1 -> settingsHolder.transitionAnimationScale.value
        2 -> settingsHolder.windowAnimationScale.value
        3 -> settingsHolder.alarmAlert.value
        4 -> settingsHolder.dateFormat.value
        5 -> settingsHolder.dtmfTone.value
        6 -> settingsHolder.endButtonBehavior.value
        7 -> settingsHolder.fontScale.value
        8 -> settingsHolder.hapticFeedback.value
        9 -> settingsHolder.modeRingerStreams.value
        10 -> settingsHolder.notificationSound.value
        11 -> settingsHolder.alwaysFinishActivities.value
        12 -> settingsHolder.animatorDurationScale.value
        13 -> settingsHolder.autoTime.value
        14 -> settingsHolder.bluetoothOn.value
        15 -> settingsHolder.dataRoaming.value
        16 -> settingsHolder.httpProxy.value
        17 -> settingsHolder.deviceProvisioned.value
        18 -> settingsHolder.stayOnWhilePluggedIn.value
        19 -> settingsHolder.usbMassStorage.value
        20 -> settingsHolder.wifiOn.value
        21 -> settingsHolder.adbEnabled.value
        22 -> settingsHolder.mobileData.value
        23 -> settingsHolder.adbEnabled.value
        24 -> settingsHolder.airplaneMode.value
        25 -> settingsHolder.alwaysFinishActivities.value
        26 -> settingsHolder.animatorDurationScale.value
        27 -> settingsHolder.autoTime.value
        28 -> settingsHolder.autoTimeZone.value
        else -> settingsHolder.bluetoothOn.value
    }
}
