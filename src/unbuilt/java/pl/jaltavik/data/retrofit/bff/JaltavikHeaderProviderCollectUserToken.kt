/*
 * Suspends until userTokenRepository().h() completes, feeding each value to Av0(this, 4).
 */
package pl.jaltavik.data.retrofit.bff

import com.ixlera.sdk.Av0

internal suspend fun JaltavikHeaderProvider.collectUserToken() {
    userTokenRepository().h().collect(Av0(this, 4))
}
