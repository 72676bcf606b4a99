// Stand-in for the Phrase SDK's client (the SDK is not served here): it keeps the context and
// the app version that translations would be fetched for.
package app.core

import android.content.Context

class PhraseIntegration(val context: Context) {
    var customVersion: String? = null

    /** Would fetch the translations for the set locale and then call back; none are fetched here. */
    fun attach(callback: () -> Unit) {
    }
}
