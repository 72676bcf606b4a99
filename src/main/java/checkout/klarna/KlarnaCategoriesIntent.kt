package checkout.klarna

/**
 * What the Klarna categories screen asks its view model to do: pick a method ([OnMethodSelected]).
 */
sealed class KlarnaCategoriesIntent
