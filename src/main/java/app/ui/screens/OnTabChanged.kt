/*
 * Search menu intent that carries a CMS main-categories pager tab for a tab change.
 */
package app.ui.screens

import app.cms2.CmsMainCategoriesPagerTab

data class OnTabChanged(
    val tab: CmsMainCategoriesPagerTab,
) : SearchMenuIntent()
