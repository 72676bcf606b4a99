/*
 * Pairs a category tree with breadcrumbs, which Moshi reads from the bread_crumbs key.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class CategoryNavigation(
        val tree:           CategoryNavigationTree  = CategoryNavigationTree(),
        @Json(name = "bread_crumbs") val breadCrumbs:    BreadCrumbs             = BreadCrumbs())
