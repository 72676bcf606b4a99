package app.categoriesfilter

/**
 * What the categories filter screen sends to CategoriesFilterViewModel.handleIntent.
 */
abstract class CategoriesFilterIntent {
    /** One level up the category tree, or finish at the starting level. */
    object Back : CategoriesFilterIntent()

    /** Finish with the current selection. */
    object Apply : CategoriesFilterIntent()

    /** Drop the whole selection. */
    object Clear : CategoriesFilterIntent()
}

object RefreshCategories : CategoriesFilterIntent()

object ExpandCurrent : CategoriesFilterIntent()
