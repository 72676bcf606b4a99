package checkout2

import java.io.Serializable

/**
 * An address as the address form fills it in: a personal or a company one.
 */
sealed class AddressSource : Serializable
