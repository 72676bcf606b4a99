package pl.jaltavik.base.common.core.model

/**
 * Plain value holder; equality covers all fields, so Swiss variants with the same id still differ
 * by url, langCode and locale.
 */
data class WebsiteStoreDetails(
    val id: Int,
    val name: String,
    val url: String,
    val currency: String,
    val langCode: String,
    val locale: String,
    val platform: String,
) {
    // The release host is picked by the last domain or path segment of the store url; "com" maps to "ru".
    fun toReleaseUrl(): String = "https://release-${url.substringAfterLast('.').substringAfterLast('/')
        .let { if (it == "com") "ru" else it }}.shop.example"
}
