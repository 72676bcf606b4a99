package app.di9

/** Where the stats feature's data is kept; no line reads a member of it. */
interface StatsRepository

/** The stats feature's use case; no line calls a member of it. */
interface StatsUseCase

/** [StatsUseCase] over the shared [StatsRepository]. */
class StatsUseCaseImpl(private val statsRepository: StatsRepository) : StatsUseCase
