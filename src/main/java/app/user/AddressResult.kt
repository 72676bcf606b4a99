package app.user

import java.io.Serializable

/**
 * A saved address of the user: a personal one or a company one (Personal, Company).
 */
sealed class AddressResult : Serializable {

    abstract fun getAddressHash(): AddressHash

    abstract fun getId(): UserAddressId

    abstract fun getFullName(): String
}
