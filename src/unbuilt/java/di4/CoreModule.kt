/*
 * Koin module that registers app-wide singletons. These are a build config chosen by environment
 * and app mode, activity and bridge helpers, and private SharedPreferences. It also registers a
 * Mixpanel builder fed the config's token. Koin creates each singleton lazily on first resolution.
 */
package di4

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object CoreModule {

    val module = module {
        single {
            get<BuildConfigProvider>().get(get<AppConfig>().getEnvironment(), get<AppConfig>().getAppMode())
        }

        // Android Stuff
        single<ActivityOperator> {
            ActivityAwareOperator()
        }

        single<BridgeManager> {
            BridgeManagerImpl()
        }

        single<SessionActivationChecker> {
            // Koin resolves both constructor arguments by type from the loaded modules.
            SessionActivationChecker(get(), get())
        }

        single<SharedPreferences> {
            androidContext().getSharedPreferences("storyly_bridge", Context.MODE_PRIVATE)
        }

        single<WebSocketDataComposer> {
            WebSocketDataComposer()
        }

        single {
            AndroidMixpanelBuilder(get<BuildConfigProvider>().get().mixpanelToken,get())
        }

    }
}
