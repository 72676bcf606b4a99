package app.network

/**
 * Holds the update use case so callers can reach it through one injected object.
 */
class UpdateAppStatsHolder(val updateAppStatsUseCase: UpdateAppStatsUseCase)
