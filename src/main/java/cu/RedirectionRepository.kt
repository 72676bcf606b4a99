package cu

/** Whether the app opens on the start screen (a guest who has chosen no department yet). */
interface RedirectionRepository {
    suspend fun shouldRedirectToStart(): Boolean
}
