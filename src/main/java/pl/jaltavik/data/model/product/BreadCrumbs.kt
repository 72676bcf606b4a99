/*
 * Ordered ResponseCategory items for the breadcrumb trail, empty by default.
 */
package pl.jaltavik.data.model.product

data class BreadCrumbs(val items: List<ResponseCategory> = listOf())
