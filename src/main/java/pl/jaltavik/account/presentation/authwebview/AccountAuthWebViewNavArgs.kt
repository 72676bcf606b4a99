package pl.jaltavik.account.presentation.authwebview

import kotlinx.serialization.Serializable

// The auth web view screen's argument, the name of an `AuthRequiredPwaPath`; AccountAuthWebViewViewModel reads it.
@Serializable
data class AccountAuthWebViewNavArgs(val authRequiredPath: String)
