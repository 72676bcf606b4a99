/*
 * Splash event that carries an Android Context for loading the splash data.
 */
package app.splash

import android.content.Context

data class LoadSplashData(val context: Context) : SplashEvent()
