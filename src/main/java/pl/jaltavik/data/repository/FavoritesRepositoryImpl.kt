/*
 * Keeps a customer's favorite products in a local table and, while the auth store reports a login,
 * mirrors changes to a remote endpoint. Reads of id lists, counts, membership and pages come only
 * from the DAO. Add and remove call the endpoint first, then change the local table only after
 * asking the endpoint which of the given ids it holds. When logged out, only the local table
 * changes. Ids read back from the table or the endpoint are cut at the first dash before they are
 * returned or stored.
 */
package pl.jaltavik.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.jaltavik.data.dao.FavoriteProductDao
import pl.jaltavik.data.endpoint.FavoritesEndpoint
import pl.jaltavik.data.proto.AuthDataStore
import qs.FavoriteProduct
import rs.AddProductToFavorites
import bv.LoadRemoteCustomerFavorites
import cu.GetFavoritesCount
import eq.GetLocalFavorites
import ot.IsFavorite
import sp.RemoveProductFromFavorites
import tv.GetAllCustomerFavorites
import entity.ProductId

class FavoritesRepositoryImpl(
    private val endpoint: FavoritesEndpoint,
    private val authStore: AuthDataStore,
    private val favoriteDao: FavoriteProductDao,
) :
    GetAllCustomerFavorites,
    RemoveProductFromFavorites,
    AddProductToFavorites,
    LoadRemoteCustomerFavorites,
    GetLocalFavorites,
    IsFavorite,
    GetFavoritesCount {

    /**
     * Each time the DAO flow emits, every id is cut at its first dash, so "123-4" is emitted as
     * "123".
     */
    override fun getAllCustomerFavorites(): Flow<List<String>> =
        favoriteDao.getFavoriteProductIds().map { ids -> ids.map { it.substringBefore("-") } }

    override suspend fun removeProductFromFavorites(productIds: List<String>) {
        if (authStore.isLoggedIn.first()) {
            endpoint.removeProductFromFavorites(productIds)
            // Rows are deleted locally only when the endpoint no longer lists every given id; if
            // all of them still appear remotely, the local rows stay.
            if (!checkIfRemoteFavorite(productIds)) {
                deleteLocalFavorites(productIds)
            }
        } else {
            deleteLocalFavorites(productIds)
        }
    }

    override suspend fun addProductToFavorites(productIds: List<String>) {
        if (authStore.isLoggedIn.first()) {
            endpoint.addProductToFavorites(productIds)
            // Rows are inserted locally only when the endpoint now lists every given id.
            if (checkIfRemoteFavorite(productIds)) {
                insertLocalFavorites(productIds)
            }
        } else {
            insertLocalFavorites(productIds)
        }
    }

    override suspend fun loadRemoteCustomerFavorites() {
        if (authStore.isLoggedIn.first()) {
            val remote = endpoint.getAllCustomerFavorites()
            // Keep only the part of each id before the first dash
            val cleanedIds = remote
                .map { it.substringBefore("-") }
                .map { ProductId(it) }
            // The remote list replaces the whole local set; when logged out, the local table is
            // left unchanged.
            favoriteDao.replace(cleanedIds)
        }
    }

    override suspend fun getLocalFavorites(
        pageSize: Int,
        page: Int,
        transform: suspend (List<String>) -> List<FavoriteProduct>,
    ): Pair<Int, List<FavoriteProduct>> {
        // Pages count from 1, so page 3 with a pageSize of 20 gives offset 40.
        val offset = (page - 1) * pageSize
        val ids = favoriteDao.getFavoriteProductIdsPage(pageSize, offset)
        val count = favoriteDao.getCount()
        // On an empty table transform is never called and the result is 0 with an empty list.
        return if (count == 0) 0 to emptyList() else count to transform(ids)
    }

    override fun isFavorite(productId: String): Flow<Boolean> =
        favoriteDao.isFavorite(productId)

    override fun getFavoritesCount(): Flow<Int> = favoriteDao.getFavoriteProductCount()

    // ---------- Utility functions ----------

    suspend fun clearFavorites() {
        if (authStore.isLoggedIn.first()) {
            endpoint.clearFavorites()
        }
        // Local rows are cleared even when logged out.
        favoriteDao.clear()
    }

    suspend fun getFavoritesIds(): List<String> {
        val remote = endpoint.getFavoritesIds(null)
        return remote.map { it.substringBefore("-") }
    }

    /**
     * Returns true only if the endpoint's answer for these ids contains every one of them; an
     * empty input list also gives true.
     */
    suspend fun checkIfRemoteFavorite(productIds: List<String>): Boolean {
        val remoteRemovedIds = endpoint.getFavoritesIds(productIds)
        return remoteRemovedIds.containsAll(productIds)
    }

    suspend fun deleteLocalFavorites(productIds: List<String>) {
        val ids = productIds.map { ProductId(it) }
        favoriteDao.deleteAll(ids)
    }

    suspend fun insertLocalFavorites(productIds: List<String>) {
        val ids = productIds.map { ProductId(it) }
        favoriteDao.insertAll(ids)
    }
}
