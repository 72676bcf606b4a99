package pl.jaltavik.account.presentation.yourprofile

import kotlinx.serialization.Serializable

/** The profile screen's arguments: the profile shown. */
@Serializable
data class YourProfileNavArgs(val profileId: String)
