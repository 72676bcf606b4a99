package app.appearance

import app.data.repository.AppearanceModePreference

/**
 * Holds the appearance mode preference so callers can read or change the mode through one shared
 * reference.
 */
class AppearanceModeHolder(
    val appearanceModeRepository: AppearanceModePreference
)
