/*
 * Holds regulations text with optional PDF and link URLs; mapRegulations builds it from nullable
 * inputs, passes each URL through jK1.P1 and keeps the PDF URL only if it also matches D02.a.
 */
package pl.jaltavik.base.common.core.model

import com.ixlera.sdk.D02
import com.ixlera.sdk.jK1

data class Regulations(
    val regulationsText: String,
    val regulationsPdf: String? = null,
    val regulationsLink: String? = null,
) {

    companion object {
        fun mapRegulations(
            regulationsText: String?,
            regulationsPdf: String?,
            regulationsLink: String? = null,
        ): Regulations {
            jK1.t2(regulationsText)
            return Regulations(
                regulationsText!!,
                regulationsPdf
                    ?.let { url -> jK1.P1(url) }
                    ?.let { url -> url.isUrlMatchWebPattern() },
                regulationsLink
                    ?.let { url -> jK1.P1(url) },
            )
        }

        /**
         * matches() requires the whole string to fit the pattern, and a mismatch turns
         * regulationsPdf into null.
         */
        private fun String.isUrlMatchWebPattern(): String? =
            D02.a.matcher(this).matches().let { isMatch ->
                if (isMatch) this else null
            }
    }
}
