/*
 * One measuring step: title, description and step code, serializable.
 */
package product.measure

import java.io.Serializable

data class ProductMeasureInstructionStep(
    val title: String,
    val description: String,
    val stepCode: String
): Serializable
