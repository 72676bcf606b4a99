/*
 * Suspends until clientUuidProvider().a() completes, feeding each value to Av0(this, 2).
 */
package pl.jaltavik.data.retrofit.bff

import com.ixlera.sdk.Av0

internal suspend fun JaltavikHeaderProvider.collectClientUuid() {
    clientUuidProvider().a().collect(Av0(this, 2))
}
