/*
 * Packs many unrelated one-argument callbacks into one Function1, and the constructor's caseIndex
 * picks which body invoke runs. The cases log throwables, read values out of selection options,
 * groups, map entries and listing entries, and forward permission maps and flags to helper
 * functions. Others rebuild a saved state object from a map, dispatch events, and send the opened
 * screen event to screen models. Each case casts p1 to the type it expects, so a null or
 * mismatched argument makes the cast throw.
 */
package account

import analytics.AnalyticsHints
import android.os.Bundle
import androidx.compose.foundation.lazy.layout.m1_2
import androidx.compose.runtime.z2_2
import androidx.compose.ui.semantics.SemanticsConfiguration
import c0.s_2
import com.google.accompanist.permissions.MultiplePermissionsStateKt
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionStateKt
import com.google.accompanist.permissions.PermissionStateKt
import dispatch.DispatchEvent
import dispatch.EventDispatcher
import app.lambdas.j1_2
import kotlin.jvm.functions.Function1
import listing.ListingEntry
import logging.Logger
import o2.t_2
import o2.v_2
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.module.Module
import preferences.PreferencesScreenModel
import app.logging.LogCategory
import screenevents.ScreenEvent
import screenevents.ScreenEventHandler
import selection.SelectionGroup
import selection.SelectionOption
import settings.SettingsScreenModel
import tracking.TrackingHints

// Several one-argument lambdas sharing one class; caseIndex selects the body.
class SwitchFunction1(
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Both arguments are ignored, and instances built this way always run case 8.
     */
    constructor(index: Int, forwarded: s_2) : this(8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Read once up front, but only cases 27 and 28 use it.
        val openedEvent = ScreenEvent.opened
        when (caseIndex) {
            0 -> {
                val throwable = p1 as Throwable
                val registry = Logger.registry
                // Logs the throwable's own localized message, which may be null, together with the
                // throwable.
                Logger.error(throwable.localizedMessage, throwable, LogCategory.INTERNAL)
                return Unit
            }

            1 -> return (p1 as SelectionOption).value

            2 -> return (p1 as SelectionGroup).value

            // The cast fails when the entry's value is not a CharSequence.
            3 -> return (p1 as Map.Entry<*, *>).value as CharSequence

            // Returns the same constant whatever the argument is.
            4 -> return 500L

            5 -> {
                val throwable = p1 as Throwable
                val registry = Logger.registry
                // Logs through Logger.log with the message and throwable, unlike the Logger.error
                // calls in the other logging cases.
                Logger.log(4, throwable.message, throwable)
                return Unit
            }

            6 -> {
                val dispatcher = p1 as EventDispatcher
                val hint = AnalyticsHints.hint
                dispatcher.dispatch(DispatchEvent.initial)
                return Unit
            }

            7 -> {
                // Cases 7, 15, 17 and 22 each log a fixed message with the throwable under
                // LogCategory.ALL.
                val throwable = p1 as Throwable
                val registry = Logger.registry
                Logger.error("Forced config update has failed.", throwable, LogCategory.ALL)
                return Unit
            }

            // Only checks the argument's type and returns Unit; cases 16 and 18 do the same for
            // their type.
            8 -> {
                p1 as m1_2
                return Unit
            }

            // Cases 9 to 14 hand the permission map or flag straight to a helper and return its
            // result unchanged.
            9 -> return MultiplePermissionsStateKt.a(p1 as Map<String, Boolean>)

            10 -> return MultiplePermissionsStateKt.b(p1 as Map<String, Boolean>)

            11 -> return MutableMultiplePermissionsStateKt.d(p1 as Map<String, Boolean>)

            12 -> return MutablePermissionStateKt.c(p1 as Boolean)

            13 -> return PermissionStateKt.b(p1 as Boolean)

            14 -> return PermissionStateKt.a(p1 as Boolean)

            15 -> {
                val throwable = p1 as Throwable
                val registry = Logger.registry
                Logger.error("Cannot load AccountSettings data", throwable, LogCategory.ALL)
                return Unit
            }

            16 -> {
                p1 as j1_2
                return Unit
            }

            17 -> {
                val throwable = p1 as Throwable
                val registry = Logger.registry
                Logger.error("Cannot save app appearance mode", throwable, LogCategory.ALL)
                return Unit
            }

            18 -> {
                p1 as j1_2
                return Unit
            }

            19 -> {
                // Restores a saved web view state from its map form.
                val map = p1 as Map<String, Any?>
                // Builds a fresh state object and copies the "pagetitle", "lastloaded" and
                // "bundle" entries into it; a missing key stores null.
                val state = e30.w_2(e30.e_2.a)
                val pageTitle = map["pagetitle"] as String?
                (state.d as z2_2<String?>).setValue(pageTitle)
                val lastLoaded = map["lastloaded"] as String?
                (state.a as z2_2<String?>).setValue(lastLoaded)
                state.g = map["bundle"] as Bundle?
                return state
            }

            20 -> {
                val configuration = p1 as SemanticsConfiguration
                val properties = v_2.a
                val key = t_2.l
                val property = v_2.a[5]
                key.a(configuration, true)
                return Unit
            }

            21 -> return KoinApplicationExtKt.a(p1 as Module)

            22 -> {
                val throwable = p1 as Throwable
                val registry = Logger.registry
                Logger.error("Cannot load AccountClientCategorySettings data", throwable, LogCategory.ALL)
                return Unit
            }

            // Returns the key of the entry's content.
            23 -> return (p1 as ListingEntry).content.key

            24 -> {
                // Cases 24 and 25 accept any value of the checked type and always answer true.
                p1 as fb0.c_2
                return true
            }

            25 -> {
                p1 as Int
                return true
            }

            26 -> {
                p1 as fb0.a_2
                return fb0.d_2(fb0.t_2.a)
            }

            27 -> {
                // Cases 27 and 28 send the same opened event to a settings or preferences screen
                // model through its ScreenEventHandler interface.
                val handler: ScreenEventHandler = p1 as SettingsScreenModel
                handler.handle(openedEvent)
                return Unit
            }

            28 -> {
                val handler: ScreenEventHandler = p1 as PreferencesScreenModel
                val hint = TrackingHints.hint
                handler.handle(openedEvent)
                return Unit
            }

            else -> return (p1 as SelectionGroup).value
        }
    }
}
