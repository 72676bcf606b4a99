/*
 * Holds one AppAppearanceModeProvider, exposed unchanged as a read-only property.
 */
package app.context

import appearance.AppAppearanceModeProvider

class AppearanceModeHolder(val appAppearanceModeProvider: AppAppearanceModeProvider)
