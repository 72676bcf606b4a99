/*
 * Wraps a device token in a registration request and sends it through the API; the call's result
 * is discarded.
 */
package pl.jaltavik.data.repository

import com.valvotra.api.model.APIRegisterDeviceRequest
import pl.jaltavik.data.retrofit.AdsUserApi

internal suspend fun fetchRegisterDeviceRequest(repository: AdsUserApi, deviceToken: String) {
    repository.registerDevice(APIRegisterDeviceRequest(deviceToken))
}
