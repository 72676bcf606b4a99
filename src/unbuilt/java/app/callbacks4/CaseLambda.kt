/*
 * A function object whose behaviour is chosen by id. Id 0 wraps a MultiTask scope in a ScopedBlock
 * with a new identity. Any other id sends sponsorship details to the callback as
 * OnSponsoredClicked and returns Unit.
 */
package app.callbacks4

import app.listing.OnSponsoredClicked
import sponsorship.SponsorshipDetails

class CaseLambda(
    val id: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                val scope = value as MultiTask
                // Holding the lock makes the read and increment one step. If nextId is 5, this
                // call gets 5 and leaves 6.
                val providerIdentity = synchronized(IdentityCounter.lock) {
                    val id = IdentityCounter.nextId
                    IdentityCounter.nextId = id + 1
                    id
                }
                ScopedBlock(providerIdentity, scope, callback)
            }

            else -> {
                val sponsorship = value as SponsorshipDetails
                callback.invoke(OnSponsoredClicked(sponsorship))
                Unit
            }
        }
    }
}
