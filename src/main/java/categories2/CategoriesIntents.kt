package categories2

/** Loads the category tree (the screen's first intent). */
object LoadIntent : CategoriesIntent()

/** Steps up one level, or leaves the screen at its starting level. */
object BackIntent : CategoriesIntent()

/** Loads again after an error; with nothing shown yet it leaves the screen. */
object RefreshIntent : CategoriesIntent()
