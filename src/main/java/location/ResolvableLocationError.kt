/*
 * Wraps a ResolvableApiException so it can be passed around as a value.
 */
package location

import com.google.android.gms.common.api.ResolvableApiException

class ResolvableLocationError(
    val exception: ResolvableApiException
)
