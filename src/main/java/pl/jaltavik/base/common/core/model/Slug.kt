/*
 * Contract exposing two slug strings, one personalized and one for similar brands.
 */
package pl.jaltavik.base.common.core.model

interface Slug {

    val personalizedSlug: String

    val similarBrandSlug: String

}
