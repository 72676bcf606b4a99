/*
 * Receives AppsFlyer attribution and conversion callbacks and only logs them. Each entry of a
 * non-null map becomes one tagged log line, a null map logs nothing, and a failure logs its
 * message, or an empty text when that message is null.
 */
package app.attribution

import app.logging.LogTag
import app.logging.LogDispatcher
import com.appsflyer.AppsFlyerConversionListener

class AttributionListener : AppsFlyerConversionListener {

    /**
     * The tag uses the simple class name, so log lines carry no package prefix.
     */
    val logger = LogTag(AttributionListener::class.java.simpleName)

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        data?.let {
            it.forEach {
                LogDispatcher.logTagged(logger, "attribute: " + it.key + " = " + it.value)
            }
        }
    }

    override fun onAttributionFailure(error: String?) {
        LogDispatcher.logTagged(logger, "error onAttributionFailure: " + (error?: ""))
    }

    override fun onConversionDataFail(error: String?) {
        LogDispatcher.logTagged(logger, "error getting conversion data: " + (error?: ""))
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        data?.let {
            it.forEach {
                LogDispatcher.logTagged(logger, "attribute: " + it.key + " = " + it.value)
            }
        }
    }

}
