/*
 * Holds the club state loader that the loading extension function calls into.
 */
package app.navigation.destination

import club.lanvotro.ClubStateLoader

class JalreNoStateProvider(
    val clubStateUseCase: ClubStateLoader
)
