/*
 * Describes a full-screen error: texts, light and dark icons, button action, back-button
 * visibility and an action to run on start. The internal constructor, whose visibility copy also
 * takes, keeps creation inside the module.
 */
package com.valvotra.modivoapp.component.apperror

import android.os.Parcelable
import com.valvotra.thesign.resources.Label
import app.ui.apperror.ErrorButtonAction
import app.ui.apperror.ErrorIcon
import app.json2.AnalyticsEvent as Event
import kotlinx.parcelize.Parcelize

@ConsistentCopyVisibility
@Parcelize
data class AppErrorViewEntity internal constructor(
    val title: Label,
    val description: Label,
    val buttonText: Label,
    val lightIcon: ErrorIcon,
    val darkIcon: ErrorIcon,
    val buttonActionType: ErrorButtonAction,
    val isBackButtonVisible: Boolean,
    val initAction: InitAction
) : Parcelable {

    /**
     * None runs nothing; SendEvent holds a provider that yields an event, or null, only when it is
     * called.
     */
    sealed interface InitAction : Parcelable {
        @Parcelize
        data object None : InitAction

        @Parcelize
        class SendEvent(val eventProvider: () -> Event?) : InitAction
    }

    companion object
}
