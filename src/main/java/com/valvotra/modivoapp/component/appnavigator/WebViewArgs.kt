/*
 * Holds a URL and an optional title, with the Parcelable code generated by Parcelize.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewArgs(
  val url: String,
  val title: String?
) : Parcelable
