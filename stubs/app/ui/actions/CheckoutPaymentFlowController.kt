// Stand-in for the push-registration handler (no file holds it: it registers the device for push
// with the marketing SDK, whose client in com/ixlera/sdk/client waits in src/unbuilt, and the
// push service itself is not rebuilt). It keeps the state last asked for and calls back with success; nothing
// is sent anywhere.
package app.ui.actions

class CheckoutPaymentFlowController {
    /** The push state last asked for; null until the first registration. */
    @Volatile
    var registeredEnabled: Boolean? = null
        private set

    fun register(onFinished: (Boolean) -> Any, enabled: Boolean, force: Boolean) {
        registeredEnabled = enabled
        onFinished(true)
    }
}
