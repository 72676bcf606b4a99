package app.address

import util.AppVersionMapper

data class WebViewDestination(
    val url: String,
    val title: String?,
) : CustomDestination() {
    // Url with the mobile app web view marker added, unless it is already present
    val webViewUrl = if (!url.contains("web_view=mobile_app")) {
        AppVersionMapper.decodeUrl(url)
            ?.let { decoded -> AppVersionMapper.setQueryParam(decoded, "web_view", "mobile_app") }
            ?: url
    } else {
        url
    }
}
