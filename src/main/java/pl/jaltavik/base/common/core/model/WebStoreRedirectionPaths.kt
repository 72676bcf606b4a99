/*
 * Holds one store's page paths; dataAdministratorPath and pressOfficeUrl default to null, and the
 * other four are required.
 */
package pl.jaltavik.base.common.core.model

@Suppress("LongParameterList")
data class WebStoreRedirectionPaths(
    val contactPath: String,
    val regulationsPath: String,
    val privacyPolicyPath: String,
    val dataAdministratorPath: String? = null,
    val pressOfficeUrl: String? = null,
    val returnPath: String
)
