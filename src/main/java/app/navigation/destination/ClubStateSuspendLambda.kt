/*
 * Loads the club state through the provider's loader without forcing a user refresh.
 */
package app.navigation.destination

suspend fun JalreNoStateProvider.loadClubState() =
    clubStateUseCase.loadClubState(forceUserRefresh = false)
