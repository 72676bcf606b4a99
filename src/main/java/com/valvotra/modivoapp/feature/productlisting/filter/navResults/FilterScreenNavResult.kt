/*
 * Open parcelable base type that the filter screen result classes here extend.
 */
package com.valvotra.modivoapp.feature.productlisting.filter.navResults

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class FilterScreenNavResult(): Parcelable
