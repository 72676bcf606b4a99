package app.network

/**
 * Holds the update use case so callers can reach it through one injected object.
 */
class UpdateAppStatsHolder(val updateAppStatsUseCase: UpdateAppStatsUseCase) {

    /** Counts one more app launch (the splash calls it on every start). */
    suspend operator fun invoke() = updateAppStatsUseCase.updateStats { it.copy(timesAppOpened = it.timesAppOpened + 1) }
}
