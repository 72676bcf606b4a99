/*
 * Converts an API store-details response into the app's StoreDetailsResponse by mapping label and
 * text items and dropping unknown item types. Sections left with no items are removed, and both
 * lists are copied into ArrayLists.
 */
package app.storedetails

import app.base2.Label
import app.base2.StoreDetailsResponse
import app.base2.StoreDetailsSection
import app.base2.Text
import com.valvotra.api.model.APIStoreDetailsResponse
import com.valvotra.api.model.APIStoreDetailsSectionItem

abstract class StoreDetailsMapper {

    companion object {
        /**
         * Lets Java callers use the extension as a static method on StoreDetailsMapper, with the
         * response passed as the argument.
         */
        @JvmStatic
        fun APIStoreDetailsResponse.toStoreDetails(): StoreDetailsResponse {
            // Sections and items keep the order of the API lists.
            return StoreDetailsResponse(
                storeName = this.storeName,
                sections = ArrayList(this.sections.map { section ->
                    StoreDetailsSection(
                        sectionTitle = section.sectionTitle,
                        sectionItems = ArrayList(section.sectionItems.mapNotNull { item ->
                            when (item) {
                                is APIStoreDetailsSectionItem.Label -> Label(
                                    label = item.value.label,
                                    description = item.value.description,
                                )

                                is APIStoreDetailsSectionItem.Text -> Text(item.value.description)

                                is APIStoreDetailsSectionItem.UnknownType -> null
                            }
                        }),
                    )
                }.filter { it.sectionItems.isNotEmpty() }),
            )
        }
    }
}
