// Stand-in for the Phrase over-the-air translation SDK's entry point (the SDK is not served
// here): no translations are downloaded, so the wrapped context serves the app's own strings.
package app.core

import android.content.Context

object PhraseManager {
    var client: PhraseIntegration? = null

    /** The locale code that translations are served for; null until one is set. */
    var customLocaleCode: String? = null
        private set

    fun setCustomLocaleCode(localeCode: String) {
        customLocaleCode = localeCode
    }

    fun wrapContext(base: Context): Context = base
}
