package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the favourite products table: one product id. */
@Entity(tableName = "favorite_products")
data class ProductId(
    @PrimaryKey @ColumnInfo(name = "product_id") val productId: String,
)
