/*
 * Holds a BffOkHttpProvider; HomeCategoriesLoader uses it to clear the home response cache.
 */
package app.home3

import bff.BffOkHttpProvider

class BffOkHttpHolder(
    val bffOkHttpProvider: BffOkHttpProvider,
)
