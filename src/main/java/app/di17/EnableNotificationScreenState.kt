/*
 * Holds which ScreenType the enable-notifications sheet shows.
 */
package app.di17

data class EnableNotificationScreenState(val screenType: ScreenType)
