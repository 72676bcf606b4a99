package com.valvotra.modivoapp.feature.account.section

import android.os.Parcelable
import account.AccountMenuSectionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountMenuSectionArgs(
    val action: AccountMenuSectionType
) : Parcelable
