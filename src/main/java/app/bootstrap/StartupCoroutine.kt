package app.bootstrap

/**
 * Runs the startup worker's steps; App.onCreate blocks on it.
 */
class StartupCoroutine(private val startupWorker: StartupWorker) {
    suspend operator fun invoke() = startupWorker.run()
}
