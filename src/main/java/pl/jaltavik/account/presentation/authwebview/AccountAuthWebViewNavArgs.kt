package pl.jaltavik.account.presentation.authwebview

import kotlinx.serialization.Serializable

// Written for its caller (AccountAuthWebViewViewModel): the screen's argument, the name of an `AuthRequiredPwaPath`.
@Serializable
data class AccountAuthWebViewNavArgs(val authRequiredPath: String)
