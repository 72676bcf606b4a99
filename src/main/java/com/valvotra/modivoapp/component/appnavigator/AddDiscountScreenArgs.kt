/*
 * Parcelable screen arguments wrapping a single PostLoginDestination; as a data class, equal
 * destinations make equal args.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddDiscountScreenArgs(
    val fallbackDestination: PostLoginDestination,
) : Parcelable
