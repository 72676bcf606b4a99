/*
 * Handles clicks for several screens with a single listener type: kind selects the behaviour and
 * fixes the type that target is cast to, so a mismatched target throws ClassCastException. Any
 * kind from 6 upward cancels a ResponseBody target. The two PlayerFragment branches rebuild the
 * player's track settings from its current ones and dismiss the settings window.
 */
package app.ui.listeners

import android.view.View
import androidx.compose.foundation.lazy.layout.m0_2
import com.selviren.mobile.sdk.activity.KlarnaRedirectLauncherActivity
import overlays.ResponseBody
import pl.jaltavik.eobuwieapp.R
import playbackengine.PlayerImpl
import playercontrols.AccountMenuSectionType
import playercontrols.PlayerFragment
import playercontrols.PlayerTrackHolder
import playercontrols.ProductDataSource
import trackselection.TrackSettings
import trackselection.TrackSettingsBuilder

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("CyclomaticComplexMethod")
    final override fun onClick(v: View?) {
        when (kind) {
            // KlarnaRedirectLauncherActivity
            0 -> KlarnaRedirectLauncherActivity.g(target as KlarnaRedirectLauncherActivity, v)
            // AccountMenuSectionType
            1 -> AccountMenuSectionType.handleClick(target as AccountMenuSectionType)
            // PlayerFragment: resets the audio track selection to automatic
            2 -> (target as PlayerFragment).let { fragment ->
                val player = fragment.section.player
                // Changes are made only when a player exists and r(29) on it returns true;
                // otherwise the click does nothing and the window stays open.
                if (player != null && (player as m0_2).r(29)) {
                    val currentSettings = (fragment.section.player as PlayerImpl).getTrackSettings()
                    val targetPlayer = fragment.section.player
                    val builder = TrackSettingsBuilder(currentSettings)
                    // Clearing overrides of type 1 and enabling that type leaves no manual choice
                    // for it.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val trackSelectionParameters = TrackSettings(builder)
                    (targetPlayer as PlayerImpl).setTrackSettings(trackSelectionParameters)
                    // The row at index 1 then shows the automatic label, keeping the menu in step
                    // with the new settings.
                    fragment.section.settingsAdapter.subTexts[1] =
                        fragment.section.resources.getString(R.string.exo_track_selection_auto)
                    fragment.section.settingsWindow.dismiss()
                }
            }
            // PlayerTrackHolder
            3 -> (target as PlayerTrackHolder).owner.let { playerTrackAdapter ->
                when (target.adapterPosition) {
                    // Position 0 opens the speed list and position 1 the audio track list, both
                    // anchored on the same view; any other position just dismisses the window.
                    0 -> playerTrackAdapter.showSettingsWindow(playerTrackAdapter.speedAdapter, playerTrackAdapter.anchorView)
                    1 -> playerTrackAdapter.showSettingsWindow(playerTrackAdapter.audioTrackAdapter, playerTrackAdapter.anchorView)
                    else -> playerTrackAdapter.settingsWindow.dismiss()
                }
            }
            // PlayerFragment: resets the text track selection
            4 -> (target as PlayerFragment).let { fragment ->
                val player = fragment.section.player
                if (player != null && (player as m0_2).r(29)) {
                    val currentSettings = (fragment.section.player as PlayerImpl).getTrackSettings()
                    val targetPlayer = fragment.section.player
                    val builder = TrackSettingsBuilder(currentSettings)
                    // Only overrides of type 3 are removed here; the row text is not updated,
                    // unlike the branch for type 1.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    val trackSelectionParameters = TrackSettings(builder)
                    (targetPlayer as PlayerImpl).setTrackSettings(trackSelectionParameters)
                    fragment.section.settingsWindow.dismiss()
                }
            }
            // ProductDataSource
            5 -> (target as ProductDataSource).let { player ->
                player.resetHideTimer()
                // The hide timer is reset before the view is checked, so clicks on other ids still
                // reset it; a null view throws here.
                when {
                    v!!.id == R.id.exo_overflow_show -> player.overflowShowAnimator.start()
                    v.id == R.id.exo_overflow_hide -> player.overflowHideAnimator.start()
                }
            }
            // ResponseBody
            else -> (target as ResponseBody).cancel()
        }
    }
}
