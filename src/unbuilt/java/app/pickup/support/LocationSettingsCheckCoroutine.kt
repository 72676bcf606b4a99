/*
 * Asks the Play Services settings client whether the device's location settings meet one location
 * request, suspends until the task reports back, and stores a successful result in mainState's
 * locationSettings.
 */
package app.pickup.support

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import location.LocationSettingsResult

internal suspend fun PickupPointsViewModel.checkLocationSettings() {
    val context = appContext.context
    val result = suspendCancellableCoroutine<LocationSettingsResult?> { continuation ->
        val locationRequest = LocationRequest.Builder(300L).setPriority(102).build()
        val locationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()

        val settingsClient = LocationServices.getSettingsClient(context)
        val settings = settingsClient.checkLocationSettings(locationSettingsRequest)
        // Success resumes with the wrapped response. Failure resumes with null, so the state stays
        // unchanged. Cancellation of the task cancels the suspended coroutine.
        settings.addOnSuccessListener { continuation.resume(LocationSettingsResult(it)) }
            .addOnCanceledListener { continuation.cancel() }
            .addOnFailureListener { continuation.resume(null) }
    }
    if (result != null) {
        val state = mainState
        state.value = state.value.copy(locationSettings = result)
    }
}
