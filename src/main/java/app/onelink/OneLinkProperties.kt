/*
 * Holds one link's properties as two nested sub groups plus optional fields. It reads the deeplink
 * value with a fallback and flattens everything into a string-to-string map.
 */
package app.onelink

data class OneLinkProperties(
    val isDeferred: Boolean,
    val deeplinkSubs: DeepLinkSubs,
    val afSubs: AfSubs,
    val deeplinkValue: String?,
    val link: String?,
    val path: String?,
    val host: String?,
    val scheme: String?,
    val mediaSource: String?,
    val utmCampaign: String?,
    val utmMedium: String?,
    val campaign: String?,
    val afDp: String?,
    val afXp: String?,
    val afAdset: String?
) {
    companion object {
        /**
         * Skips null values, so an absent field leaves no key at all rather than a null entry.
         */
        private fun HashMap<String, String>.putIfNotNull(key: String, value: String?) {
            value?.let { put(key, it) }
        }
    }

    /**
     * Returns afDp only when deeplinkValue is null; for example, null and "x" give "x".
     */
    fun resolveDeeplinkValue(): String? = deeplinkValue ?: afDp

    /**
     * Builds a new HashMap on each call. is_deferred is always present as "true" or "false", and
     * every other key appears only when its value is non-null, so the map holds 1 to 28 entries.
     */
    fun toMap() = hashMapOf<String, String>().apply {
        put("is_deferred", isDeferred.toString())
        putIfNotNull("af_sub1", afSubs.afSub1)
        putIfNotNull("af_sub2", afSubs.afSub2)
        putIfNotNull("af_sub3", afSubs.afSub3)
        putIfNotNull("af_sub4", afSubs.afSub4)
        putIfNotNull("af_sub5", afSubs.afSub5)
        putIfNotNull("deep_link_sub1", deeplinkSubs.sub1)
        putIfNotNull("deep_link_sub2", deeplinkSubs.sub2)
        putIfNotNull("deep_link_sub3", deeplinkSubs.sub3)
        putIfNotNull("deep_link_sub4", deeplinkSubs.sub4)
        putIfNotNull("deep_link_sub5", deeplinkSubs.sub5)
        putIfNotNull("deep_link_sub6", deeplinkSubs.sub6)
        putIfNotNull("deep_link_sub7", deeplinkSubs.sub7)
        putIfNotNull("deep_link_sub8", deeplinkSubs.sub8)
        putIfNotNull("deep_link_sub9", deeplinkSubs.sub9)
        putIfNotNull("deep_link_sub10", deeplinkSubs.sub10)
        // Holds only deeplinkValue itself, not the afDp fallback that resolveDeeplinkValue would
        // return.
        putIfNotNull("deep_link_value", deeplinkValue)
        putIfNotNull("link", link)
        putIfNotNull("path", path)
        putIfNotNull("host", host)
        putIfNotNull("scheme", scheme)
        putIfNotNull("media_source", mediaSource)
        putIfNotNull("utm_campaign", utmCampaign)
        putIfNotNull("utm_medium", utmMedium)
        putIfNotNull("campaign", campaign)
        putIfNotNull("af_xp", afXp)
        putIfNotNull("af_dp", afDp)
        putIfNotNull("af_adset", afAdset)
    }
}
