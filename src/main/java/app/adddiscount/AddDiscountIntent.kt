package app.adddiscount

/**
 * What the add-discount screen sends to its view model.
 */
sealed class AddDiscountIntent

/** Clears the thrown error. */
object ClearErrorIntent : AddDiscountIntent()

/** Validates and sends the entered code. */
object SubmitIntent : AddDiscountIntent()
