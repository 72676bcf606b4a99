/*
 * Suspends until clientCategorySource().a() completes, feeding each value to Av0(this, 1).
 */
package pl.jaltavik.data.retrofit.bff

import com.ixlera.sdk.Av0

internal suspend fun JaltavikHeaderProvider.collectClientCategory() {
    clientCategorySource().a().collect(Av0(this, 1))
}
