// Stand-in for the Phrase SDK's client (the SDK is not served here): it keeps the context and
// the app version that translations would be fetched for.
package app.core

import android.content.Context

class PhraseIntegration(val context: Context) {
    var customVersion: String? = null
}
