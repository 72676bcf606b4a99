/*
 * Wraps one SettingsHolder setting as a zero-argument function, where the constructor index picks
 * the property and invoke reads its value on each call.
 */
package app.dispatch5

import kotlin.jvm.internal.Lambda

import app.value.SettingsHolder

/**
 * The Lambda base with arity 0 plus Function0 makes an instance usable as a () -> Any.
 */
class ThirdProviderGetter(val settingsHolder: SettingsHolder, val index: Int): Lambda<Any>(0), Function0<Any> {

    /**
     * Only indices 0 to 24 are listed, with repeats: 0 and 13 read dataRoaming, and 16 and 17 read
     * locationMode. Any other index, such as 25 or -1, reads enabledInputMethods, which no listed
     * index reaches.
     */
    override fun invoke(): Any = when (index) {
        0 -> settingsHolder.dataRoaming.value
        1 -> settingsHolder.developmentSettingsEnabled.value
        2 -> settingsHolder.airplaneMode.value
        3 -> settingsHolder.deviceProvisioned.value
        4 -> settingsHolder.httpProxy.value
        5 -> settingsHolder.mobileData.value
        6 -> settingsHolder.stayOnWhilePluggedIn.value
        7 -> settingsHolder.usbMassStorage.value
        8 -> settingsHolder.wifiOn.value
        9 -> settingsHolder.alwaysFinishActivities.value
        10 -> settingsHolder.animatorDurationScale.value
        11 -> settingsHolder.autoTime.value
        12 -> settingsHolder.bluetoothOn.value
        13 -> settingsHolder.dataRoaming.value
        14 -> settingsHolder.adbEnabled.value
        15 -> settingsHolder.airplaneMode.value
        16 -> settingsHolder.locationMode.value
        17 -> settingsHolder.locationMode.value
        18 -> settingsHolder.rttCallingMode.value
        19 -> settingsHolder.wifiSleepPolicy.value
        20 -> settingsHolder.accessibilityEnabled.value
        21 -> settingsHolder.allowMockLocation.value
        22 -> settingsHolder.androidId.value
        23 -> settingsHolder.defaultInputMethod.value
        24 -> settingsHolder.installNonMarketApps.value
        else -> settingsHolder.enabledInputMethods.value
    }
}
