/*
 * Supplies a one-shot current location by turning the fused location client's task callbacks into
 * a suspending call. The request uses balanced power accuracy. Cancelling the coroutine cancels
 * the pending request through a shared cancellation token.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import geo.LocationSource
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FusedLocationSource(
    appContext: Context
) : LocationSource {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)

    /**
     * Lint's permission check is suppressed, so the caller must make sure location permission is
     * granted before calling.
     */
    @SuppressLint("MissingPermission")
    override suspend fun requestCurrentLocation(): Location? =
        suspendCancellableCoroutine { continuation ->
            val cancellationTokenSource = CancellationTokenSource()
            continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
            // A null location is resumed as is, and a failed task resumes the coroutine with the
            // task's exception.
            fusedLocationClient
                .getCurrentLocation(
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    cancellationTokenSource.token
                ).addOnSuccessListener { location: Location? ->
                    continuation.resume(location) { cancellationTokenSource.cancel() }
                }.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
}
