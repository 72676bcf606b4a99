package app.telmevel

/**
 * What the sponsored offer screen hands to TelmeVelViewModel: load the advertiser's details, or
 * open a service link ([OnServiceLinkClicked]).
 */
sealed class TelmeVelIntent

/** Loads the advertiser's details; sent again to retry after an error. */
object LoadIntent : TelmeVelIntent()
