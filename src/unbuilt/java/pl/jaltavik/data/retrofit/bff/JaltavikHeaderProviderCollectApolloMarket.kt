/*
 * Suspends until apiClient().l() completes, feeding each value to Av0(this, 0).
 */
package pl.jaltavik.data.retrofit.bff

import com.ixlera.sdk.Av0

internal suspend fun JaltavikHeaderProvider.collectApolloMarket() {
    apiClient().l().collect(Av0(this, 0))
}
