package pl.jaltavik.apprating.presentation

import android.os.Build
import com.ixlera.sdk.KO0
import com.ixlera.sdk.SP0
import com.ixlera.sdk.fc
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.sl
import com.ixlera.sdk.sz2

class RateOurAppViewModel(appInfoProvider: sl) : ViewModel() {
    val manufacturer = Build.MANUFACTURER
    val deviceModel = Build.MODEL
    val sdkVersion = Build.VERSION.SDK_INT
    val appVersion = "2.37.0.9"
    val storeUrl = "https://play.google.com/store/apps/details?id=pl.jaltavik.eobuwieapp"

    companion object {
        fun sendRateEvent(isPositive: Boolean) {
            // The rating is sent as the fixed label "positive" or "negative", never as the raw
            // boolean.
            val event = KO0(if (isPositive) "positive" else "negative")
            val tracker = sz2.g
            // With no tracker set, the event is dropped without error.
            if (tracker != null) {
                val trackedEvent: Any = event
                // Only SP0 events move the tracker's current value into e before storing the new
                // one in d, so listeners get both the previous and current values.
                if (trackedEvent is SP0) {
                    tracker.e = tracker.d
                    tracker.d = trackedEvent.a_3
                }
                // A failing listener must not keep the others from getting the event.
                for (listener in tracker.a) {
                    try {
                        listener.f(tracker.e, tracker.d, event)
                    } catch (e: Exception) {
                        fc.a(e)
                    }
                }
            }
        }
    }
}
