/*
 * Suspends until apiClient().n() completes, feeding each value to Av0(this, 3).
 */
package pl.jaltavik.data.retrofit.bff

import com.ixlera.sdk.Av0

internal suspend fun JaltavikHeaderProvider.collectMarket() {
    apiClient().n().collect(Av0(this, 3))
}
