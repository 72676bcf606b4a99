/*
 * Binds a singleton navigation event dispatcher, a singleton screen navigator and a factory for
 * navigation event creators.
 */
package app.navigation4

import app.navigation.ActivityNavigator
import org.koin.core.module.Module
import org.koin.dsl.module
import parcel.AppNavigator

/**
 * Navigation-specific bindings.
 */
val navigationKoinModule: Module =
    module {
        single<NavigationEventDispatcher> {
            // getSegment and getConsent are lambdas, so those dependencies are resolved when the
            // dispatcher invokes them, not when it is built.
            NavigationEventDispatcher(
                analyticsProcessor = get(),
                getSegment = { get() },
                getConsent = { get() },
                basketEventSender = get(),
            )
        }

        single<ActivityAppNavigator> {
            ActivityAppNavigator(
                activityNavigator = get<ActivityNavigator>(),
                appNavigator = get<AppNavigator>(),
            )
        }

        // A new creator is returned on each injection.
        factory<NavigationEventCreator> {
            NavigationEventCreator()
        }
    }
