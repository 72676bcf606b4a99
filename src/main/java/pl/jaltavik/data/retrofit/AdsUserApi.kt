package pl.jaltavik.data.retrofit

import com.valvotra.api.model.APIRegisterDeviceRequest

/**
 * Registers this device (its instance id) with the ads service, as the pl `AdsUserRepositoryImpl`
 * piece calls it (minified `W.a` there). No file gives its path or an implementation.
 */
interface AdsUserApi {
    suspend fun registerDevice(request: APIRegisterDeviceRequest)
}
