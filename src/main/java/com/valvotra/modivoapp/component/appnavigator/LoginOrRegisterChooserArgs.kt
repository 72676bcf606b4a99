/*
 * Parcelable chooser arguments: a required PostLoginDestination, plus optional back destination
 * and AppError, both null unless a caller passes them.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import errors.AppError
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginOrRegisterChooserArgs(
    val postLoginDestination: PostLoginDestination,
    val customBackDestination: PostLoginDestination? = null,
    val appError: AppError? = null,
) : Parcelable
