/*
 * Draws every item of a store cart as a CartItem row in a column spaced 16 dp apart, then a
 * divider below the column. For each item it picks a style from availability and stock. It turns
 * the name, brand, image, size, quantity and price into labels and adds a sold-out hint only when
 * the chosen size cannot cover the quantity. Extra attributes become label and value pairs shown
 * in their source order.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cartitem.CartItem
import cartitem.CartItemLabels
import cartitem.CartItemOptions
import cartitem.CartItemViewEntity
import cartitem.LocalCartItemStyles
import cartitem.ProductAttribute
import checkout2.StoreCartWithDeliveryInfo
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import divider.SectionDivider
import dividerstyle.LocalDividerStyles
import mapper.ListMapper
import pl.jaltavik.eobuwieapp.R
import pricing.toPriceViewEntity
import testing.screenTag

@Composable
fun renderCartItems(cart: StoreCartWithDeliveryInfo) {
    Column(
        modifier = Modifier.screenTag("cartItemsColumn").padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        cart.items.forEach { storeCartViewEntity ->
            val itemModifier = Modifier.screenTag("cartItemsItem")
            val itemViewEntity = storeCartViewEntity.productDetails
            val stock = storeCartViewEntity.stock
            val itemQuantity: Int = storeCartViewEntity.quantity
            val sizeVariant = itemViewEntity.productSizeVariant
            // Unavailability outranks a stock shortfall. For example, an available item with
            // quantity 3 whose size cannot supply 3 gets soldOut, and only an available item whose
            // size covers its quantity gets regular.
            val itemStyle = if (!itemViewEntity.isAvailable) {
                LocalCartItemStyles.current.unavailable
            } else if (!sizeVariant.isAvailableFor(itemQuantity, stock)) {
                LocalCartItemStyles.current.soldOut
            } else {
                LocalCartItemStyles.current.regular
            }
            val colorLabel: Label = Label.resource(R.string.product_page_color_label)
            val sizeLabel: Label = Label.resource(R.string.product_size_title)
            val quantityLabel: Label = Label.resource(R.string.product_quantity_title)
            val labels = CartItemLabels(colorLabel, sizeLabel, quantityLabel)
            val options = CartItemOptions(false)
            val nameLabel = ListMapper.toLabel(itemViewEntity.name)
            // Starts as the size name so the sold-out label can name the size; it is set to null
            // below when the size covers the quantity, which leaves soldOutLabel null.
            var soldOutSize: String? = sizeVariant.name
            val brandLabel = ListMapper.toLabel(itemViewEntity.brand)
            val image = Image.AsyncImage(itemViewEntity.image.url)
            // An empty size name gives no size value label at all, rather than an empty one.
            val sizeValueLabel = if (sizeVariant.name.isNotEmpty()) ListMapper.toLabel(sizeVariant.name) else null
            val quantityValueLabel = ListMapper.toLabel(itemQuantity.toString())
            val price = storeCartViewEntity.price.toPriceViewEntity()
            // The sold-out hint is only shown when the chosen size can't cover the quantity
            if (sizeVariant.isAvailableFor(itemQuantity, stock)) {
                soldOutSize = null
            }
            val soldOutLabel = soldOutSize?.let { Label.resource(R.string.product_size_sold_out_label, it) }
            val itemDetails: MutableList<ProductAttribute> = ArrayList()
            // Each attribute's label and value are joined by a ":" separator label, in the order
            // the attributes arrive.
            itemViewEntity.extraAttributes.forEach { viewEntity ->
                itemDetails.add(
                    ProductAttribute(ListMapper.toLabel(viewEntity.label), ListMapper.toLabel(viewEntity.value), Label.text(":"))
                )
            }
            // Arguments are positional, so their order must match CartItemViewEntity's
            // constructor; the sixth slot is passed as null.
            val cartItemViewEntity = CartItemViewEntity(
                nameLabel,
                brandLabel,
                price,
                image,
                itemDetails,
                null,
                sizeValueLabel,
                quantityValueLabel,
                soldOutLabel,
            )
            CartItem(itemStyle, labels, options, cartItemViewEntity, itemModifier)
        }
    }
    // Drawn once after the column rather than per item, so a cart with no items still shows the
    // divider.
    SectionDivider(LocalDividerStyles.current.regular)
}
