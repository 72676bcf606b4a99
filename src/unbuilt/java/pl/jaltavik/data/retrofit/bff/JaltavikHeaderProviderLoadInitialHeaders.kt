package pl.jaltavik.data.retrofit.bff

import kotlinx.coroutines.flow.firstOrNull

// Prepares the session, then caches the first stored client UUID and user token.
internal suspend fun JaltavikHeaderProvider.loadInitialHeaders() {
    // The session step runs first so the cached UUID and token reflect it.
    sessionRefresher().a()
    setClientUuid(clientUuidSource().a().firstOrNull())
    setUserToken(userTokenSource().a().firstOrNull())
}
