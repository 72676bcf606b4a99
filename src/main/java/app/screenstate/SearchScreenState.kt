package app.screenstate

import app.cms2.CmsMainCategoriesPagerTab
import com.valvotra.thesign.resources.Label

/**
 * The search menu: its title, the loaded main-category tabs with the selected one, and the error
 * of the last failed load.
 */
data class SearchScreenState(
    val title: Label,
    val selectedTab: CmsMainCategoriesPagerTab?,
    val tabs: List<CmsMainCategoriesPagerTab>,
    val error: Throwable?
)
