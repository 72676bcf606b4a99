package pl.jaltavik.data.repository

import com.valvotra.api.model.APIRegisterDeviceRequest
import com.ixlera.sdk.W

/**
 * Suspends until the request completes; the token is passed through unchanged, with no blank
 * check.
 */
internal suspend fun fetchRegisterDeviceRequest(repository: W, deviceToken: String) {
    repository.a(APIRegisterDeviceRequest(deviceToken))
}
