/*
 * Both suspend extensions build one request object, pass it to apiClient.W and return the result's
 * b() as Li.
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.Dy2
import com.ixlera.sdk.Il1
import com.ixlera.sdk.Li
import com.ixlera.sdk.OT0
import com.ixlera.sdk.ZT1
import com.ixlera.sdk.iY1

suspend fun DpdParcelLockersEndpoint.getParcelLockers(
    southWest: Il1,
    northEast: Il1
): Li {
    // The order is southWest.a, northEast.a, southWest.b, then northEast.b, each turned into a
    // string and wrapped in ZT1.
    return apiClient.W(
        OT0(
            ZT1(southWest.a.toString()),
            ZT1(northEast.a.toString()),
            ZT1(southWest.b.toString()),
            ZT1(northEast.b.toString())
        )
    ).b()
}

suspend fun DpdParcelLockersEndpoint.searchParcelLockers(
    query: String,
    latitude: Int,
    longitude: Int
): Li {
    // Latitude and longitude are each wrapped in ZT1, paired in iY1 and wrapped again; query is
    // wrapped in ZT1 too.
    return apiClient.W(
        Dy2(
            ZT1(query),
            ZT1(
                iY1(
                    ZT1(latitude),
                    ZT1(longitude)
                )
            )
        )
    ).b()
}
