/*
 * Builds parcel-locker queries, either from two corner coordinates or from a search phrase with
 * paging. Each query is passed to the apollo field's b method, and c is called on the result
 * inside callApi. The coordinate query digs the locker list out from under checkout. The search
 * query hands back its whole data object.
 */
package pl.jaltavik.data.endpoint

import geo.Coordinate
import lockerdata.ParcelLockersResult
import lockers.GetParcelLockersQuery
import lockers.SearchParcelLockersQuery
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import types.PaginationInput
import v5.b_2
import w5.v_2

class ParcelLockersEndpoint(
    private val apollo: b_2,
) {

    suspend fun getParcelLockers(
        coordinateBoundLeft: Coordinate,
        coordinateBoundRight: Coordinate,
    ): List<ParcelLockersResult.ParcelLocker> {
        val response = callApi {
            // The four arguments run left latitude, right latitude, left longitude, right
            // longitude, each turned into a String by toString. Swapping any two changes which
            // bound the query receives.
            apollo.b(
                GetParcelLockersQuery(
                    v_2.b_2(coordinateBoundLeft.latitude.toString()),
                    v_2.b_2(coordinateBoundRight.latitude.toString()),
                    v_2.b_2(coordinateBoundLeft.longitude.toString()),
                    v_2.b_2(coordinateBoundRight.longitude.toString()),
                )
            ).c()
        }

        // The safe calls let a null checkout or a null getParcelLockers reach the exception on the
        // next line instead of throwing a NullPointerException.
        val getParcelLockers = response.checkout?.getParcelLockers
        return getParcelLockers?.parcelLockers ?: throw EmptyResponseException("getParcelLockers checkout response is empty")
    }

    suspend fun searchParcelLockers(
        search: String,
        page: Int,
        pageSize: Int,
    ): SearchParcelLockersQuery.Data {
        // No emptiness check is made here, so whatever data comes back goes straight to the
        // caller.
        return callApi {
            apollo.b(
                SearchParcelLockersQuery(
                    v_2.b_2(search),
                    v_2.b_2(PaginationInput(v_2.b_2(page), v_2.b_2(pageSize))),
                )
            ).c()
        }
    }
}
