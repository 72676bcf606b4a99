/*
 * Mirrors the DPD calls: BU0 or My2 goes to apiClient.W and the result's b() is returned.
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.BU0
import com.ixlera.sdk.Il1
import com.ixlera.sdk.Li
import com.ixlera.sdk.My2
import com.ixlera.sdk.ZT1
import com.ixlera.sdk.iY1

suspend fun InpostParcelLockersEndpoint.getParcelLockers(
    southWest: Il1,
    northEast: Il1
): Li {
    // Same order as the DPD call: both a values, then both b values, each as a string wrapped in
    // ZT1.
    return apiClient.W(
        BU0(
            ZT1(southWest.a.toString()),
            ZT1(northEast.a.toString()),
            ZT1(southWest.b.toString()),
            ZT1(northEast.b.toString())
        )
    ).b()
}

suspend fun InpostParcelLockersEndpoint.searchParcelLockers(
    query: String,
    latitude: Int,
    longitude: Int
): Li {
    // Unlike the DPD search, query goes to My2 unwrapped; only the iY1 coordinate pair is wrapped
    // in ZT1.
    return apiClient.W(
        My2(
            query,
            ZT1(
                iY1(
                    ZT1(latitude),
                    ZT1(longitude)
                )
            )
        )
    ).b()
}
