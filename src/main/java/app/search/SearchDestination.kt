package app.search

/**
 * The search screen that the search menu opens, under its "search" route with the menu's
 * [com.valvotra.modivoapp.feature.search.common.SearchScreenArgs]: the CMS search screen.
 */
internal typealias SearchDestination = app.cms.ui.SearchScreen
