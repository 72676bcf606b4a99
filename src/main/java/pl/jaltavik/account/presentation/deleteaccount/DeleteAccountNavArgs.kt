package pl.jaltavik.account.presentation.deleteaccount

import kotlinx.serialization.Serializable

/** The delete account screen's arguments: the account to delete. */
@Serializable
data class DeleteAccountNavArgs(val accountId: String)
