/*
 * Fetches parcel lockers from the endpoint, either inside a map rectangle or by paged text search,
 * and converts each node's locker with DetailedProductHelper.toParcelLocker.
 */
package pl.jaltavik.data.repository

import pl.jaltavik.base.common.core.extension.orZero
import pl.jaltavik.data.apollo.DetailedProductHelper
import pl.jaltavik.data.endpoint.ParcelLockersEndpoint
import tq.ParcelLocker
import tq.ParcelLockerSearchResult
import wq.ParcelLockersRepository
import yt.GeoPoint

class ParcelLockersRepositoryImpl(
    private val endpoint: ParcelLockersEndpoint
) : ParcelLockersRepository {
    override suspend fun getParcelLockers(topLeft: GeoPoint, bottomRight: GeoPoint): List<ParcelLocker> {
        return endpoint.getParcelLockers(topLeft, bottomRight)
            .filterNotNull()
            .filter { parcelLockerNode ->
                val parcelLocker = parcelLockerNode.locker
                // Only lockers with a non-null id and a non-empty city and street are kept. For
                // example, a locker whose street is "" is dropped.
                parcelLocker.id != null && parcelLocker.city.isNullOrEmpty().not() && parcelLocker.street.isNullOrEmpty().not()
            }
            .map { parcelLockerNode ->
                val parcelLocker = parcelLockerNode.locker
                DetailedProductHelper.toParcelLocker(parcelLocker)
            }
    }

    override suspend fun searchParcelLockers(
        search: String,
        currentPage: Int,
        itemsOnPage: Int
    ): ParcelLockerSearchResult {
        // A null search or a null item list gives an empty locker list, and null items are
        // skipped. Unlike getParcelLockers, this path applies no id, city or street filter.
        val parcelLockerSearch = endpoint.searchParcelLockers(search, currentPage, itemsOnPage).search
        return ParcelLockerSearchResult(
            total = parcelLockerSearch?.total.orZero(),
            parcelLockers = parcelLockerSearch?.lockers?.items?.filterNotNull()?.map { parcelLockerNode ->
                DetailedProductHelper.toParcelLocker(parcelLockerNode.locker)
            } ?: emptyList()
        )
    }
}
