package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * Both parts default to empty instances, so neither is null.
 */
data class CategoryNavigation(
        val tree:           CategoryNavigationTree  = CategoryNavigationTree(),
        @Ve1(name = "bread_crumbs") val breadCrumbs:    BreadCrumbs             = BreadCrumbs())
