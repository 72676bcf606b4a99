/*
 * Handles login, logout, password reset and token expiry for the signed-in user. Login gets an
 * access token, syncs the user, saves their profile and tags analytics and crash reports with the
 * customer id. Logout and token expiry both call clearUserData to wipe favorites, user and cart
 * stores, cached responses and the tracked identity, then blank the stored token.
 */
package pl.jaltavik.data.repository

import domain.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.extension.require
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.data.apollo.CustomCachingHttpInterceptor
import pl.jaltavik.data.dao.FavoriteProductDao
import pl.jaltavik.data.endpoint.AuthEndpoint
import pl.jaltavik.data.endpoint.UserEndpoint
import pl.jaltavik.data.helper.SyncLoggedInUser
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.CartDataStore
import pl.jaltavik.data.proto.UserDataStore
import session.TokenExpirationHandler
import tracking.AnalyticsLogger
import tracking.CrashLogger

internal class AuthRepositoryImpl(
    private val authEndpoint: AuthEndpoint,
    private val userEndpoint: UserEndpoint,
    private val syncLoggedInUser: SyncLoggedInUser,
    private val authDataStore: AuthDataStore,
    private val userDataStore: UserDataStore,
    private val cartDataStore: CartDataStore,
    private val favoriteProductDao: FavoriteProductDao,
    private val cacheInterceptor: CustomCachingHttpInterceptor
) : AuthRepository, TokenExpirationHandler {

    /**
     * A SupervisorJob keeps one failed background job from cancelling the scope, so later logout
     * requests can still be launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override suspend fun clearDataOnTokenExpired() {
        // clean all user info
        clearUserData()
        // clean token
        authDataStore.setToken("")
    }

    suspend fun clearUserData() {
        // Clean database
        favoriteProductDao.clear()
        // Clean proto
        userDataStore.clear()
        cartDataStore.clearCartId()
        // The count is set to zero as well as dropping the cart id, so a guest starts with an
        // empty cart count.
        cartDataStore.saveCartProductsCount(0)
        // Clean cache
        cacheInterceptor.clearAll()
        // Reset tracked user
        AnalyticsLogger.setUserId(null)
        AnalyticsLogger.setUserProperty("logged_in", "guest")
        CrashLogger.setUserId(null, null)
    }

    override suspend fun login(email: String, password: String) {
        val accessToken = authEndpoint.login(email, password)
        // Sync user data after login
        syncLoggedInUser.syncAfterLogin(accessToken)
        // save user data
        val user = userEndpoint.getUserData()
        userDataStore.setUser(
            User(
                email = email,
                firstName = user.firstName,
                lastName = user.lastName
            )
        )
        val customerId = user.uuid.require("User identifier is null")
        // Track logged in user
        AnalyticsLogger.setUserId(customerId)
        CrashLogger.setUserId(customerId, null)
        AnalyticsLogger.setUserProperty("logged_in", "logged")
    }

    override suspend fun logout() {
        val token = authDataStore.token.first()
        clearUserData()
        // The request runs without being awaited, so logout returns and local data is cleared even
        // if the server is slow or fails. Any failure is only recorded.
        scope.launch {
            try {
                authEndpoint.logout(token)
            } catch (ex: Exception) {
                CrashLogger.recordException(ex)
            }
        }
        authDataStore.setToken("")
    }

    override suspend fun resetPassword(email: String) {
        val result = authEndpoint.resetPassword(email)
        // A false result becomes an EndpointException with code RESET_PASSWORD_FAIL, so callers
        // handle it like other endpoint errors.
        if (!result) {
            throw EndpointException(
                errors = listOf(
                    EndpointError(
                        code = "RESET_PASSWORD_FAIL",
                        message = ""
                    )
                )
            )
        }
    }
}
