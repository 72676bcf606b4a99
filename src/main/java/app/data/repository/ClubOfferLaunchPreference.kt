/*
 * Stores a Long-typed preference under a fixed key, using TypedPreference type 0.
 */
package app.data.repository

internal class ClubOfferLaunchPreference(preferencesRepository: PreferencesRepository) :
    TypedPreference(preferencesRepository, 0) {
    override val key = "VALVOTRA_CLUB_OFFER_SHOW_LAST_APP_LAUNCH"
}
