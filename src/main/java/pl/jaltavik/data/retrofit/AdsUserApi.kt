package pl.jaltavik.data.retrofit

import com.valvotra.api.model.APIRegisterDeviceRequest

/**
 * Registers this device (its instance id) with the ads service, as `AdsUserRepositoryImpl` calls it.
 * It names no path, and nothing implements it.
 */
interface AdsUserApi {
    suspend fun registerDevice(request: APIRegisterDeviceRequest)
}
