package app.analytics

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Records a screen view each time a screen enters the composition: the view is written to the
 * log, not to an analytics pipeline.
 */
object ScreenViewTracker {
    @Composable
    fun TrackScreen(screenName: String) {
        LaunchedEffect(screenName) {
            Log.d("ScreenView", screenName)
        }
    }
}
