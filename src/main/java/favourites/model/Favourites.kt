/*
 * Holds the context of a favourites action (an item list name, an optional campaign id and hash,
 * and an optional product) as a Serializable value whose equality compares all four fields one by
 * one.
 */
package favourites.model

import analytics.ItemListName

import java.io.Serializable

import product.SimpleProduct

class Favourites(
    val itemListName: ItemListName,
    val campaignId: String?,
    val campaignHash: String?,
    val simpleProduct: SimpleProduct?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Favourites) return false

        if (itemListName != other.itemListName) return false
        if (campaignId != other.campaignId) return false
        if (campaignHash != other.campaignHash) return false
        if (simpleProduct != other.simpleProduct) return false

        return true
    }

    /**
     * Combines the four fields with the multiply-by-31 scheme, counting a null field as 0, so two
     * objects that are equal under equals share a hash code.
     */
    override fun hashCode(): Int {
        var result = itemListName.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (campaignHash?.hashCode() ?: 0)
        result = 31 * result + (simpleProduct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Favourites(itemListName=$itemListName, campaignId=$campaignId, campaignHash=$campaignHash, simpleProduct=$simpleProduct)"
    }
}
