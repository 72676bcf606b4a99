/*
 * One titled section with an optional special type and a mixed list of BaseModel2 entries.
 */
package app.base

import java.io.Serializable

data class ProductDetailsSection(
    val sectionTitle: String,
    val specialSectionType: SpecialSectionType?,
    val sectionItems: ArrayList<BaseModel2>,
) : Serializable
