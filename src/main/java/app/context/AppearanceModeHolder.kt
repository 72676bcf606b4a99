package app.context

import sh.AppAppearanceModeProvider

/**
 * Holds the appearance mode provider as a single injectable dependency.
 */
class AppearanceModeHolder(val appAppearanceModeProvider: AppAppearanceModeProvider)
