/*
 * Favourites arguments: field-less Load, or Update with product, Favourites and a consumed flag.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import java.util.concurrent.atomic.AtomicBoolean
import favourites.model.Favourites
import kotlinx.parcelize.Parcelize
import app.pricing.ProductId

@Parcelize
sealed class FavouritesArgs : Parcelable {
    data object Load : FavouritesArgs()

    /**
     * Since consumed is a constructor property, copy() shares the same AtomicBoolean, so consuming
     * one copy consumes both.
     */
    data class Update constructor(
        val productId: ProductId,
        val contextData: Favourites,
        private val consumed: AtomicBoolean = AtomicBoolean(false),
    ) : FavouritesArgs() {
        fun markConsumed() {
            consumed.set(true)
        }

        fun isConsumed() = consumed.get()
    }
}
