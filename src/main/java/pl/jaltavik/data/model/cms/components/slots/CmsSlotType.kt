/*
 * Holds the name string each slot class reports; every value equals that slot class's name.
 */
package pl.jaltavik.data.model.cms.components.slots

object CmsSlotType {

    const val AppEobBoxBenefit = "CmsAppEobBoxBenefit"

    const val AppEobBoxPhoto = "CmsAppEobBoxPhoto"

    const val AppEobCategory = "CmsAppEobCategory"

    const val AppEobText = "CmsAppEobText"
}
