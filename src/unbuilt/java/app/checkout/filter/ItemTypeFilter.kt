/*
 * Filters OrderRepositoryFactory values by the image in their details, with mode choosing which
 * image shapes pass; the companion holds one shared instance per rule.
 */
package app.checkout.filter

import repository.OrderRepositoryFactory
import images.PlainImage
import images.WrappedImageRequest

// mode 0 matches a wrapped request around a plain image, any other mode matches either kind
class ItemTypeFilter(val mode: Int) : (OrderRepositoryFactory) -> Boolean {

    companion object {
        val TRANSFER_ITEM_FILTER: ItemTypeFilter = ItemTypeFilter(0)
        val ANY_ITEM_FILTER: ItemTypeFilter = ItemTypeFilter(1)
    }

    override fun invoke(it: OrderRepositoryFactory): Boolean =
        when (this.mode) {
            // Example: a WrappedImageRequest around a PlainImage passes, while a bare PlainImage
            // fails here but passes the else branch.
            0 -> {
                    val image = it.details().image()
                    image is WrappedImageRequest &&
                    image.wrapped() is PlainImage
                }
            else -> {
                    val image = it.details().image()
                    image is PlainImage ||
                    image is WrappedImageRequest
                }
        }
}
