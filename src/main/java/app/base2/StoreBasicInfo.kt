/*
 * Serializable store summary of id, name and internal flag, compared by all three fields.
 */
package app.base2

import app.pricing.StoreId
import java.io.Serializable

class StoreBasicInfo(val storeId: StoreId, val name: String, val internal: Boolean): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreBasicInfo) return false

        if (this.storeId != other.storeId) return false
        if (this.name != other.name) return false
        if (this.internal != other.internal) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the id through its value, then the name and the flag, each step multiplying the
        // running result by 31.
        var result = storeId.value.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + internal.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreBasicInfo(storeId=$storeId, name=$name, internal=$internal)"
    }
}
