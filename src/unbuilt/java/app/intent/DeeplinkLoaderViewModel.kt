/*
 * Turns the web URL from the arguments into a native deeplink and navigates by the result. On
 * success it opens the parsed destination, passes the deeplink to the app navigator and flags the
 * state as resolved; on null it opens home and closes the loader.
 */
package app.intent

import android.content.Intent
import com.valvotra.modivoapp.component.appnavigator.DeeplinkLoaderArgs
import app.deeplink3.DeeplinkResolver
import app.address.DeeplinkParser
import app.address.HomeDestination
import kotlinx.coroutines.flow.MutableStateFlow
import deeplink.DeeplinkLoaderScreenState
import app.di22.ModuleNavigator
import router.openDestination
import app.coroutine.BaseViewModel

class DeeplinkLoaderViewModel(
    private val args: DeeplinkLoaderArgs,
    private val moduleNavigator: ModuleNavigator,
    private val getDeeplinkUseCase: DeeplinkResolver,
    private val destinationFactory: DeeplinkParser,
) : BaseViewModel() {

    private val state = MutableStateFlow(DeeplinkLoaderScreenState())

    suspend fun resolveDeeplink(intent: Intent?) {
        val webUrl = args.httpsDeeplink.value
        val nativeDeeplink = getDeeplinkUseCase.resolve(url = webUrl)
        // Runs in both branches, after the lookup; a null intent is skipped.
        intent?.data = null
        if (nativeDeeplink != null) {
            val destination = destinationFactory.resolve(deeplink = nativeDeeplink)
            openDestination(destination)
            moduleNavigator.appNavigator.openDeeplink(nativeDeeplink)
            // copy keeps the other state fields.
            state.value = state.value.copy(wasDeeplinkResolved = true)
        } else {
            openDestination(destination = HomeDestination)
            moduleNavigator.appNavigator.closeLoader()
        }
    }
}
