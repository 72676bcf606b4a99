/*
 * Koin module that registers DeeplinkLoaderViewModel, built through its constructor reference.
 */
package app.screens

import app.intent.DeeplinkLoaderViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val appModule =
    module {
        viewModelOf(::DeeplinkLoaderViewModel)
    }
