package app.cms.ui

/** Reloads the tabs with none selected. */
data object ResetSearch : SearchIntent()

/** Reloads the tabs with none selected, as [ResetSearch] does. */
data object ClearSearch : SearchIntent()

/** Goes back to the search menu with the selected tab's category. */
data object OpenSearchMenu : SearchIntent()

/** Empties the search field. */
data object ClearQuery : SearchIntent()

/** Opens the listing of the typed query (not when it is blank) and records it. */
data object SubmitQuery : SearchIntent()

/** Opens the listing of the typed query and records it. */
data object SearchCurrentQuery : SearchIntent()
