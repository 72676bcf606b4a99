package analytics

/**
 * Stand-in for the marketing SDK's simple sign-in of a client (the SDK's client waits in
 * src/unbuilt): nothing is sent; it keeps the client last signed in, until sign-out.
 */
class IxleraSimpleAuth {
    var signedInClient: Pair<String, String>? = null
        private set

    operator fun invoke(email: String, uniqueClientId: String) {
        signedInClient = email to uniqueClientId
    }

    fun signOutFromIxlera() {
        signedInClient = null
    }
}
