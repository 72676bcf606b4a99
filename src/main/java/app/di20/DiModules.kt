/*
 * Koin module that registers both deeplink helpers as singletons, filling constructor dependencies
 * through get().
 */
package app.di20

import app.deeplink2.DeeplinkFetcher
import app.deeplink2.OneLinkResolver
import org.koin.dsl.module

object DiModules {
  val appModule = module {
    single { DeeplinkFetcher(get()) }
    single { OneLinkResolver(get()) }
  }
}
