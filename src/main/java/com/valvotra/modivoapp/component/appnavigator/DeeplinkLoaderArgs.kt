/*
 * Parcelable loader arguments carrying a single Deeplink in the httpsDeeplink field.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.address.Deeplink

@Parcelize
data class DeeplinkLoaderArgs(
    val httpsDeeplink: Deeplink,
) : Parcelable
