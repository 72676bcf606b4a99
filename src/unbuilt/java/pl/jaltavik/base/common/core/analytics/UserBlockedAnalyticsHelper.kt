package pl.jaltavik.base.common.core.analytics

import com.ixlera.sdk.CB2
import com.ixlera.sdk.QQ0
import com.ixlera.sdk.dR0
import com.ixlera.sdk.mc
import com.ixlera.sdk.qc
import com.ixlera.sdk.zc

object UserBlockedAnalyticsHelper {
    fun logEvent(
        code: String,
        apiType: String
    ) {
        // Does nothing when CB2.e is null.
        val event = dR0(code, apiType)
        val analytics: mc? = CB2.e
        if (analytics != null) {
            // Screen events shift the current screen into the previous one before listeners run.
            val tracker = analytics as qc
            // Screen events move the current screen to the previous one
            if ((event as Any) is QQ0) {
                tracker.e = tracker.d
                tracker.d = ((event as Any) as QQ0).a_3
            }
            for (listener in tracker.a as List<zc>) {
                // A failing listener is reported and skipped, so later listeners still receive the
                // event.
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (exception: Exception) {
                    qc.a(exception)
                }
            }
        }
    }
}
