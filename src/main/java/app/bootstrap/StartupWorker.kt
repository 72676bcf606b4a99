package app.bootstrap

/**
 * The start-up work that App.onCreate waits for before its other Koin lookups. The steps run one
 * after another, in the order given.
 */
class StartupWorker(private val steps: List<suspend () -> Unit>) {
    suspend fun run() {
        for (step in steps) {
            step()
        }
    }
}
