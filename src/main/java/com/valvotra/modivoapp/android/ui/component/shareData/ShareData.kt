package com.valvotra.modivoapp.android.ui.component.shareData

import android.os.Parcelable
import com.valvotra.thesign.resources.Label
import kotlinx.parcelize.Parcelize

/**
 * Data to share entity
 * @param linkDescription label describing the shared link
 * @param textToShare text to share
 */
@Parcelize
data class ShareData(
    val linkDescription: Label,
    val textToShare: String
) : Parcelable
