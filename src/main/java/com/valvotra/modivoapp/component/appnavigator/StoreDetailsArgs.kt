/*
 * Holds a store id and a boolean flag, with the Parcelable code generated by Parcelize.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.pricing.StoreId

@kotlinx.parcelize.Parcelize
data class StoreDetailsArgs(
  val storeId: StoreId,
  val internal: Boolean
) : android.os.Parcelable
