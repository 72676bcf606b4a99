package app.update2

/**
 * Markets is held as a raw list, so element types are not checked here.
 */
data class AppConfigResponse(
    val appUpdateConfig: AppUpdateConfig,
    val markets: ArrayList<*>,
)
