package erroraction

/**
 * What the app error screen does on back or on its button: leave the screen, open login (an
 * expired session), retry, open the system app settings, or go to login with Home after it.
 * Parcels carry the constant's name.
 */
enum class AppErrorAction {
    POP_SCREEN,
    OPEN_LOGIN,
    RETRY_NEW_TASK,
    OPEN_APP_SETTINGS,
    GO_TO_ACCOUNT,
}
