/*
 * Screen state for the deeplink loader: an optional error entity and a resolution flag.
 */
package deeplink

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

data class DeeplinkLoaderScreenState(
    val appErrorViewEntity: AppErrorViewEntity? = null,
    val wasDeeplinkResolved: Boolean = false
)
