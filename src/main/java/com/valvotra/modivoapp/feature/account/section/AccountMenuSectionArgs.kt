/*
 * Wraps one TypedNode action, of any type argument, as Parcelable arguments.
 */
package com.valvotra.modivoapp.feature.account.section

import android.os.Parcelable
import app.account.TypedNode
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountMenuSectionArgs(
    val action: TypedNode<*>
) : Parcelable
