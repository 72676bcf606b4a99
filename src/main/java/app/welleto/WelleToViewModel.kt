/*
 * Holds the appearance-mode provider that the screen reads and the holder that the selection
 * effect updates.
 */
package app.welleto

import app.appearance.AppearanceModeHolder
import app.coroutine.BaseViewModel
import appearance.AppAppearanceModeProvider

class WelleToViewModel(
    val appAppearanceModeProvider: AppAppearanceModeProvider,
    val updateAppearanceModeUseCase: AppearanceModeHolder
) : BaseViewModel()
