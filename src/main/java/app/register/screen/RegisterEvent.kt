package app.register.screen

/**
 * Events that the register screen sends to its view model.
 */
abstract class RegisterEvent
