/*
 * Wraps an AppContextHolder, exposed as appInfoProvider, adding no behaviour of its own.
 */
package app.startup

import app.context.AppContextHolder

class AppInfoHolder(val appInfoProvider: AppContextHolder)
