package app.context

import uh.AppContextWrapper

import w3.v_2

class NotificationsChecker(val appContextWrapper: AppContextWrapper) {

    /**
     * Reads the current system setting on every call; nothing is cached.
     */
    fun notificationsEnabled(): Boolean = v_2(appContextWrapper.context).a.areNotificationsEnabled()

}
