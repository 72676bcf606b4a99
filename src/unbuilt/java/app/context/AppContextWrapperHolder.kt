package app.context

import uh.AppContextWrapper

/**
 * Holds the AppContextWrapper as a single injectable dependency.
 */
class AppContextWrapperHolder(val appContextWrapper: AppContextWrapper)
