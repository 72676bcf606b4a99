/*
 * One FlowCollector class serves several targets. It casts both the value and the target according
 * to kind: it calls a set callback, writes a MutableState, updates a font scale, forces an auth
 * refresh, records a dark-mode user property, or passes a count to the bottom bar observer. Every
 * cast is unchecked against the pairing, so a kind given the wrong target or value throws
 * ClassCastException when emit runs. The creator must therefore keep kind, target and emitted type
 * consistent.
 */
package app.di

import analytics.properties.AnalyticsPropertiesTracker
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import app.menu.BottomBarCountObserver
import appearance.AddressEvent
import auth.AuthRefresher
import auth.SignedOutState
import display.FontScaleHolder
import kotlinx.coroutines.flow.FlowCollector
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey

// Forwards emitted values to the wrapped target; kind selects how the target is used.
internal class FavouritesFlowCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Casts to generic function and state types cannot check their type arguments, so a mismatch
     * may surface only later, inside the target.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // This cast throws on null or on any value that is not a Set.
                val productIds: Set<*> = value as Set<*>
                (target as (Set<*>) -> Unit).invoke(productIds)
            }
            1 -> {
                (target as MutableState<Any?>).value = value
            }
            2 -> {
                // Any Number is accepted; for example, an Int 2 becomes 2.0f.
                val fontScale: Float = (value as Number).toFloat()
                (target as FontScaleHolder).scaleState.update(fontScale)
            }
            3 -> {
                // The cast only checks that the emission is Unit, and the value itself is not
                // used.
                value as Unit
                val refresher: AuthRefresher = target as AuthRefresher
                // The forced refresh is skipped while the cached state is SignedOutState.
                if (refresher.stateCache.currentState() !is SignedOutState) {
                    refresher.refresh(forceRefresh = true)
                }
            }
            4 -> {
                val event: AddressEvent = value as AddressEvent
                val tracker: AnalyticsPropertiesTracker = target as AnalyticsPropertiesTracker
                val isDarkMode: Boolean = when (event) {
                    AddressEvent.LIGHT -> false
                    AddressEvent.DARK -> true
                    AddressEvent.FOLLOW_SYSTEM -> {
                        // The night-mode bits equal UI_MODE_NIGHT_YES only while the system is in
                        // night mode.
                        val configuration: Configuration = tracker.appContextWrapper.context.resources.configuration
                        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    }
                }
                // The property is stored as the string "true" or "false".
                AnalyticsTracker.setUserProperty(UserProperty(UserPropertyKey.DARK_MODE, isDarkMode.toString()))
            }
            else -> {
                // Any kind other than 0 to 4 lands here, negatives included. toInt truncates, so
                // 3.7 becomes 3.
                val count: Int = (value as Number).toInt()
                (target as BottomBarCountObserver).invoke(count)
            }
        }
    }

}
