/*
 * Holds the screen's advertiser details and error view; each stays null until set.
 */
package app.lanvirel

import advertiser.AdvertiserDetailsResponse
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

data class TelmeVelScreenState(
    val advertiserDetails: AdvertiserDetailsResponse? = null,
    val appErrorViewEntity: AppErrorViewEntity? = null,
)
