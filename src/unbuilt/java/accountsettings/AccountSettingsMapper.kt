/*
 * Provides suspend lambdas that return updated copies instead of changing their inputs. One sets
 * the appearance mode on the screen state, and the other groups items by category type and fills
 * each matching section.
 */
package accountsettings

import appearancemode.AddressEvent
import categoryitems.CategorizedItem
import categorysections.CategorySections

/**
 * Passing a null AddressEvent clears currentAppearanceMode, and every other field is copied
 * unchanged.
 */
public val applyAppearanceMode: suspend (AccountSettingsScreenState, AddressEvent?) -> AccountSettingsScreenState = { state, appearanceMode ->
  state.copy(currentAppearanceMode = appearanceMode)
}

// distributes the items to the sections of their client category type
public val fillSectionItems: suspend (CategorySections, List<CategorizedItem>) -> CategorySections = { listing, items ->
  val itemsByCategoryType = items.groupBy { it.categoryType() }
  listing.copy(
    sections = listing.sections.map { section ->
      section.copy(content = section.content.copy(items = itemsByCategoryType[section.clientCategoryType] ?: emptyList()))
    },
    selectedSection = listing.selectedSection?.let { section ->
      section.copy(content = section.content.copy(items = itemsByCategoryType[section.clientCategoryType] ?: emptyList()))
    },
  )
}
