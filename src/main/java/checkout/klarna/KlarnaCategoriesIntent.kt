package checkout.klarna

/**
 * What the Klarna categories screen asks its view model to do: load the categories, or pick one
 * ([OnMethodSelected]).
 */
sealed class KlarnaCategoriesIntent {
    object LoadKlarnaCategories : KlarnaCategoriesIntent()
}
