package pl.jaltavik.data.repository

import pl.jaltavik.base.common.core.model.pwa.AuthRequiredPwaPath
import usecase.GetWebStoreUseCase

// The web page of a path that needs the user signed in; AccountAuthWebViewViewModel reads it.
interface PwaUrlRepository {
    suspend fun getPwaUrl(path: AuthRequiredPwaPath): String
}

/** The page on the web store of the chosen delivery country ([GetWebStoreUseCase]). */
class PwaUrlRepositoryImpl(private val getWebStoreUseCase: GetWebStoreUseCase) : PwaUrlRepository {
    override suspend fun getPwaUrl(path: AuthRequiredPwaPath): String {
        val store = getWebStoreUseCase()
        return when (path) {
            AuthRequiredPwaPath.RETURNS -> store.toReturnUrl()
        }
    }
}
