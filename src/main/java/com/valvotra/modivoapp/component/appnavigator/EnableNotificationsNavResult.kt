/*
 * Parcelable navigation result holding a single Boolean, notificationsEnabled.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnableNotificationsNavResult(
    val notificationsEnabled: Boolean,
) : Parcelable
