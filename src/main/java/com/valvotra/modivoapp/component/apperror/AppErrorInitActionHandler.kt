/*
 * Performs the init action of an AppErrorViewEntity.
 */
package com.valvotra.modivoapp.component.apperror

import analytics.tracking.AnalyticsTracker

suspend fun AppErrorViewEntity.handleInitAction() = when (val action = initAction) {
    AppErrorViewEntity.InitAction.None -> {}
    is AppErrorViewEntity.InitAction.SendEvent -> {
        val event = action.eventProvider.invoke()
        // The provider may return null; then nothing is tracked.
        event?.let { AnalyticsTracker.track(it) }
    }
}
