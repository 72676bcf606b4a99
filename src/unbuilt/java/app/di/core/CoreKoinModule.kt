/*
 * Registers singletons for link interceptors, an HTML renderer wired to those interceptors, and a
 * bottom bar controller for the current activity.
 */
package app.di.core

import android.app.Activity
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Core bindings: link interceptors, HTML rendering and bottom navigation.
 */
val coreKoinModule: Module =
    module {
        single<ILinkInterceptors> { LinkInterceptors() }

        single<HtmlRenderer> {
            HtmlRenderer(
                context = get(),
                linkInterceptors = get(),
            )
        }

        single<BottomNavigationBarController> {
            // The cast throws ClassCastException unless the resolved Activity is a MainActivity.
            val activity = get<Activity>() as MainActivity
            BottomNavigationBarController(activity)
        }
    }
