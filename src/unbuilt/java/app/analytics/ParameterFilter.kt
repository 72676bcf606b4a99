/*
 * Trims an analytics parameter Bundle down to the names allowed by app settings, then adds a "pm"
 * marker set to "1". enable() turns the filter on and loads the allowed names from
 * AppSettingsManager, falling back to a default set. filterParameters() does nothing until
 * enable() has run and left a non-null set. Each entry point first asks CrashShield whether this
 * class is marked as crashing and passes any Throwable to CrashShield.handleThrowable, so errors
 * are reported rather than thrown to the caller.
 */
package app.analytics

import android.os.Bundle

import java.util.HashSet

import crashshield.CrashShield

import sdk.SdkConfig

import settings.AppSettingsManager

object ParameterFilter {

    /**
     * Fallback set, used when settings give no names or reading them fails; lazy, so it is built
     * on first use only.
     */
    private val defaultBlocklist = lazy {
        hashSetOf("pm")
    }

    // Names of the parameters that are kept; every other parameter is removed
    private var blocklist: Set<String>? = null
    /**
     * Set only by enable() and never reset here.
     */
    private var enabled = false

    @JvmStatic
    fun enable() {
        if (CrashShield.isCrashing(ParameterFilter::class.java)) {
            return
        }
        try {
            enabled = true
            // The flag is set before loading, so if loading leaves the set null, filtering stays a
            // no-op even though enabled is true.
            loadBlocklist()
        } catch (e: Throwable) {
            CrashShield.handleThrowable(ParameterFilter::class.java, e)
        }
    }

    @JvmStatic
    fun filterParameters(parameters: Bundle?) {
        if (CrashShield.isCrashing(ParameterFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                if (parameters != null && !parameters.isEmpty) {
                    if (blocklist != null) {
                        // Keys are gathered first and removed afterwards, so the Bundle's key set
                        // is not changed while it is being iterated.
                        val eventsToRemove = arrayListOf<String>()

                        for (key in parameters.keySet()) {
                            if (!blocklist!!.contains(key)) {
                                eventsToRemove.add(key)
                            }
                        }

                        for (key in eventsToRemove) {
                            parameters.remove(key)
                        }

                        // Added after the removal pass, so the marker is present whether or not
                        // "pm" is in the set. Example: {a, b} with set {a} becomes {a, pm="1"}.
                        parameters.putString("pm", "1")
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(ParameterFilter::class.java, e)
        }
    }

    private fun loadBlocklist() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            // A null settings result returns early and keeps whatever set was loaded before.
            val settingsQuery = AppSettingsManager.querySettings(SdkConfig.getApplicationId(), false) ?: return
            val map = settingsQuery.allowedParameters
            // Uses the settings array when it is present and non-empty, otherwise the default set.
            // With the default {"pm"}, every parameter is removed and only pm="1" is left.
            val blocklist =
                if (CrashShield.isCrashing(this) || map == null || map.length() == 0) {
                    null
                } else {
                    try {
                        val array = HashSet<String>()
                        val numItems = map.length()

                        for (i in 0 until numItems) {
                            // If reading any element throws, the whole list is dropped and the
                            // default set is used.
                            val k = map.getString(i)
                            array.add(k)
                        }
                        array
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(this, e)
                        null
                    }
                }
                    ?: if (CrashShield.isCrashing(this)) {
                        null
                    } else {
                        try {
                            defaultBlocklist.value
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(this, e)
                            null
                        }
                    }
            this.blocklist = blocklist
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }
}
