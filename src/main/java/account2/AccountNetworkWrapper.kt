/*
 * Keeps an AccountNetwork privately and exposes no members of its own.
 */
package account2

import accountnetwork.AccountNetwork

class AccountNetworkWrapper(private val accountNetwork: AccountNetwork)
