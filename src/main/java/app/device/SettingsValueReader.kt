/*
 * Reads one named setting as a string when invoked, from the secure, global or system table chosen
 * by type.
 */
package app.device

import android.provider.Settings
import kotlin.jvm.internal.Lambda
import resolver.ContentResolverHolder

class SettingsValueReader(
    val provider: ContentResolverHolder, val key: String, val type: Int,
) : Lambda<String>(0), Function0<String> {
    /**
     * SYSTEM and any unrecognized type read the system table. A null resolver or a missing setting
     * throws NullPointerException through the !! operators.
     */
    override fun invoke(): String = when (type) {
        PER_USER -> Settings.Secure.getString(provider.contentResolver!!, key)!!
        GLOBAL -> Settings.Global.getString(provider.contentResolver!!, key)!!
            else -> Settings.System.getString(provider.contentResolver!!, key)!!
    }

    companion object {
        const val PER_USER = 1
        const val GLOBAL = 0
        const val SYSTEM = 2
    }
}
