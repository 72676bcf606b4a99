package com.valvotra.modivoapp.lib.domain.model.appearance

/**
 * The app's light/dark choice, in the order the settings list and analytics labels read it:
 * light, dark, follow the device. Stored by name.
 */
enum class AppearanceMode {
    LIGHT,
    DARK,
    SYSTEM,
}
